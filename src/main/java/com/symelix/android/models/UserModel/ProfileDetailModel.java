/*
 * Carries one profile_status string through parcels.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileDetailModel implements Parcelable {

    public String profile_status;

    protected ProfileDetailModel(Parcel in) {
        // The parcel holds only this string, and a status written as null reads back null.
        profile_status = in.readString();
    }

    public static final Creator<ProfileDetailModel> CREATOR = new Creator<ProfileDetailModel>() {
        @Override
        public ProfileDetailModel createFromParcel(Parcel in) {
            return new ProfileDetailModel(in);
        }

        @Override
        public ProfileDetailModel[] newArray(int size) {
            return new ProfileDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field needs a write here and a read in the constructor at the same position.
        dest.writeString(profile_status);
    }
}
