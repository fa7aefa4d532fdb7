/*
 * Holds a link and its type as strings and implements Parcelable. writeToParcel writes link then
 * type, and the protected constructor reads them back in that same order.
 */
package com.symelix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkConverterModel implements Parcelable {

    public static final Parcelable.Creator<LinkConverterModel> CREATOR = new Creator<LinkConverterModel>() {
        @Override
        public LinkConverterModel createFromParcel(Parcel source) {
            return new LinkConverterModel(source);
        }

        @Override
        public LinkConverterModel[] newArray(int size) {
            return new LinkConverterModel[size];
        }
    };
    public String link;
    public String type;

    /**
     * This is the only constructor. Changing the order of these reads without changing
     * writeToParcel would swap link and type.
     */
    protected LinkConverterModel(Parcel source) {
        link = source.readString();
        type = source.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(link);
        dest.writeString(type);
    }

}
