package com.symelix.android.models.GiftCardModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One gift card design: the image the card is shown with and sent as.
 */
public class Items implements Parcelable {
    public String base_img;

    protected Items(Parcel in) {
        base_img = in.readString();
    }

    public static final Creator<Items> CREATOR = new Creator<Items>() {
        @Override
        public Items createFromParcel(Parcel in) {
            return new Items(in);
        }

        @Override
        public Items[] newArray(int size) {
            return new Items[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(base_img);
    }
}
