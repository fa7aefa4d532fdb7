/*
 * Pairs a media link with its label and parcels both strings, link first. isImage lets callers
 * tell image entries from other media by the label alone.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

public class Images implements Parcelable {

    public String link;
    public String label;

    protected Images(Parcel in) {
        link = in.readString();
        label = in.readString();
    }

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(link);
        dest.writeString(label);
    }

    public boolean isImage() {
        // The comparison ignores case, so "image", "Image" and "IMAGE" all return true, while a
        // label such as "video" returns false.
        return label.equalsIgnoreCase("image");
    }

}
