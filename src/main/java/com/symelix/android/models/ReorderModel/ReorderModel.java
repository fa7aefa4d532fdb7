/*
 * Top-level reorder result: a success flag plus the returned data, parceled as one byte followed
 * by a nested ReorderReturnDataModel.
 */
package com.symelix.android.models.ReorderModel;

import android.os.Parcel;
import android.os.Parcelable;

public class ReorderModel implements Parcelable {

    public boolean code;

    public ReorderReturnDataModel return_data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is encoded as byte 1 or 0, and the constructor reads it back before the
        // nested object, matching this order.
        dest.writeByte(this.code ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.return_data, flags);
    }

    /**
     * Lets code create an instance and then set code and return_data directly.
     */
    public ReorderModel() {
    }

    protected ReorderModel(Parcel in) {
        this.code = in.readByte() != 0;
        this.return_data = in.readParcelable(ReorderReturnDataModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReorderModel> CREATOR = new Parcelable.Creator<ReorderModel>() {
        @Override
        public ReorderModel createFromParcel(Parcel source) {
            return new ReorderModel(source);
        }

        @Override
        public ReorderModel[] newArray(int size) {
            return new ReorderModel[size];
        }
    };
}
