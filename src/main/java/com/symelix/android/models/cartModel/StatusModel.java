/*
 * Carries a boolean code and two message strings; it can be created empty and filled through its
 * public fields, or restored from a Parcel.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusModel implements Parcelable {
    public static final Creator<StatusModel> CREATOR = new Creator<StatusModel>() {
        @Override
        public StatusModel createFromParcel(Parcel in) {
            return new StatusModel(in);
        }

        @Override
        public StatusModel[] newArray(int size) {
            return new StatusModel[size];
        }
    };
    public boolean code;
    public String message;
    public String other_message;

    public StatusModel() {
    }


    /**
     * Writes code as one byte, 1 or 0, then message and other_message; the Parcel constructor
     * reads the same three values in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (code ? 1 : 0));
        dest.writeString(message);
        dest.writeString(other_message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected StatusModel(Parcel in) {
        code = in.readByte() != 0;
        message = in.readString();
        other_message = in.readString();
    }
}
