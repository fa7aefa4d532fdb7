/*
 * Pairs a Boolean code with a message, and supports both Parcel and Java serialization. The flag
 * is written as one byte ahead of the string.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class EddStatusModel implements Parcelable, Serializable {

    public Boolean code;
    public String message;

    protected EddStatusModel(Parcel in) {
        // Any non-zero byte becomes true and 0 becomes false, so a read never leaves this Boolean
        // null.
        code = in.readByte() != 0;
        message = in.readString();
    }

    public static final Creator<EddStatusModel> CREATOR = new Creator<EddStatusModel>() {
        @Override
        public EddStatusModel createFromParcel(Parcel in) {
            return new EddStatusModel(in);
        }

        @Override
        public EddStatusModel[] newArray(int size) {
            return new EddStatusModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // code is unboxed by the ternary, so it must be non-null when this runs.
        dest.writeByte((byte) (code ? 1 : 0));
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
