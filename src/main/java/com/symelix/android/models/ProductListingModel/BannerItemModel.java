/*
 * Wraps a single banner image source string and parcels it as that one string.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerItemModel implements Parcelable{

    /**
     * May be null; Parcel.writeString and readString carry null through unchanged.
     */
    public String image_src;

    protected BannerItemModel(Parcel in) {
        this.image_src = in.readString();
    }

    public static final Creator<BannerItemModel> CREATOR = new Creator<BannerItemModel>() {
        @Override
        public BannerItemModel createFromParcel(Parcel in) {
            return new BannerItemModel(in);
        }

        @Override
        public BannerItemModel[] newArray(int size) {
            return new BannerItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only image_src, which is the one value the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image_src);
    }
}
