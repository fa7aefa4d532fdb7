/*
 * Holds a user's profile and login details, such as names, email, mobile number, pincode, token
 * and three flags, and parcels them. The strings go first and the three booleans last, one byte
 * each, and the constructor must read in the same order that writeToParcel writes.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

public class FBDataModel implements Parcelable {
    public String email;
    public String image;
    public String uid;
    public boolean rewards_enabled;
    public String first_login_date;
    public String first_name;
    public String last_name;
    public String user_token;
    public String gender;
    public String mobile_number;
    public String pincode;
    public String new_user;
    public boolean is_profile_completed;
    public boolean eligible_for_coupon;

    /**
     * Parcel order differs from field declaration order: pincode is read before mobile_number and
     * eligible_for_coupon before is_profile_completed, exactly as written below. Any edit must
     * follow the write sequence, not the declarations.
     */
    protected FBDataModel(Parcel in) {
        email = in.readString();
        image = in.readString();
        uid = in.readString();
        first_login_date = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        user_token = in.readString();
        gender = in.readString();
        pincode = in.readString();
        mobile_number = in.readString();
        new_user = in.readString();
        eligible_for_coupon = in.readByte() != 0;
        is_profile_completed = in.readByte() != 0;
        rewards_enabled = in.readByte() != 0;
    }

    public static final Creator<FBDataModel> CREATOR = new Creator<FBDataModel>() {
        @Override
        public FBDataModel createFromParcel(Parcel in) {
            return new FBDataModel(in);
        }

        @Override
        public FBDataModel[] newArray(int size) {
            return new FBDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(image);
        dest.writeString(uid);
        dest.writeString(first_login_date);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(user_token);
        dest.writeString(gender);
        dest.writeString(pincode);
        dest.writeString(mobile_number);
        dest.writeString(new_user);
        // Flags are written as 1 or 0 and read back as true for any non-zero byte; rewards_enabled
        // comes last.
        dest.writeByte((byte) (eligible_for_coupon ? 1 : 0));
        dest.writeByte((byte) (is_profile_completed ? 1 : 0));
        dest.writeByte((byte) (rewards_enabled ? 1 : 0));
    }
}
