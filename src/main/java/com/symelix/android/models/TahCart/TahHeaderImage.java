/*
 * Carries a header image's URL and size through a Parcel: the CREATOR rebuilds an instance with
 * the protected constructor, which reads the fields in the same order that writeToParcel writes
 * them.
 */
package com.symelix.android.models.TahCart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The try-at-home header image: its URL and size. The parcel order is url, width, height.
 */
public class TahHeaderImage implements Parcelable {
    public String url;
    public int width;
    public int height;

    /**
     * A null url comes back as null, since readString carries null; both sizes read back exactly
     * as written.
     */
    protected TahHeaderImage(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<TahHeaderImage> CREATOR = new Creator<TahHeaderImage>() {
        @Override
        public TahHeaderImage createFromParcel(Parcel in) {
            return new TahHeaderImage(in);
        }

        @Override
        public TahHeaderImage[] newArray(int size) {
            return new TahHeaderImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
