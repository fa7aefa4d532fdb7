/*
 * Holds the message, code and secondary message of a one-time-password status and parcels them as
 * three strings.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class StatusOtp implements Parcelable {

    public String message;
    public String code;
    public String other_message;

    /**
     * Reads the three strings in the order writeToParcel writes them, and a null string written
     * there reads back as null.
     */
    protected StatusOtp(Parcel in) {
        message = in.readString();
        code = in.readString();
        other_message = in.readString();
    }

    public static final Creator<StatusOtp> CREATOR = new Creator<StatusOtp>() {
        @Override
        public StatusOtp createFromParcel(Parcel in) {
            return new StatusOtp(in);
        }

        @Override
        public StatusOtp[] newArray(int size) {
            return new StatusOtp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(code);
        dest.writeString(other_message);
    }
}
