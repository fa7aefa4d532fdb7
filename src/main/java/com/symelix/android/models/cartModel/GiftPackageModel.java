/*
 * Parcelable gift-package option with an id, an image source, a name and a selection flag, written
 * and read in that order.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftPackageModel implements Parcelable {
    public String id;
    public String image_src;
    public String name;
    public boolean has_selected;

    protected GiftPackageModel(Parcel in) {
        id = in.readString();
        image_src = in.readString();
        name = in.readString();
        // has_selected is one byte, 1 for true and 0 for false; any nonzero byte reads back true.
        has_selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(image_src);
        dest.writeString(name);
        dest.writeByte((byte) (has_selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild packages from a parcel, including arrays through
     * newArray.
     */
    public static final Creator<GiftPackageModel> CREATOR = new Creator<GiftPackageModel>() {
        @Override
        public GiftPackageModel createFromParcel(Parcel in) {
            return new GiftPackageModel(in);
        }

        @Override
        public GiftPackageModel[] newArray(int size) {
            return new GiftPackageModel[size];
        }
    };
}
