/*
 * Carries a profile_status string, a StatusOtp and a RewardSuccess through parcels, in that order
 * on both sides.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileVerifyOtpModel implements Parcelable {
    public String profile_status;
    public StatusOtp status;
    public RewardSuccess reward_success;

    protected ProfileVerifyOtpModel(Parcel in) {
        profile_status = in.readString();
        // Each nested object is read with its own class loader, in write order; a reward_success
        // written as null comes back null.
        status = in.readParcelable(StatusOtp.class.getClassLoader());
        reward_success = in.readParcelable(RewardSuccess.class.getClassLoader());
    }

    public static final Creator<ProfileVerifyOtpModel> CREATOR = new Creator<ProfileVerifyOtpModel>() {
        @Override
        public ProfileVerifyOtpModel createFromParcel(Parcel in) {
            return new ProfileVerifyOtpModel(in);
        }

        @Override
        public ProfileVerifyOtpModel[] newArray(int size) {
            return new ProfileVerifyOtpModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(profile_status);
        dest.writeParcelable(status, flags);
        dest.writeParcelable(reward_success, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
