/*
 * Carries a profile_status string and a StatusOtp result through parcels, the string first and
 * then the nested status.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileResendOtpModel implements Parcelable {

    public String profile_status;
    public StatusOtp status;

    protected ProfileResendOtpModel(Parcel in) {
        profile_status = in.readString();
        // StatusOtp is rebuilt with its own class loader so that readParcelable can find its
        // CREATOR; it is read after the string because writeToParcel writes it second.
        status = in.readParcelable(StatusOtp.class.getClassLoader());
    }

    public static final Creator<ProfileResendOtpModel> CREATOR = new Creator<ProfileResendOtpModel>() {
        @Override
        public ProfileResendOtpModel createFromParcel(Parcel in) {
            return new ProfileResendOtpModel(in);
        }

        @Override
        public ProfileResendOtpModel[] newArray(int size) {
            return new ProfileResendOtpModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(profile_status);
        dest.writeParcelable(status, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
