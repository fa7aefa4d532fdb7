/*
 * Holds the banner image height and width with a list of banner items, and passes them through a
 * Parcel as two ints followed by the typed list. The public no-arg constructor leaves the ints at
 * 0 and the list null.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BannersModel implements Parcelable{

    public int image_height;
    public int image_width;
    public ArrayList<BannerItemModel> banner_items;

    public BannersModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.image_height);
        dest.writeInt(this.image_width);
        // Each BannerItemModel writes itself in turn, and createTypedArrayList with
        // BannerItemModel.CREATOR rebuilds them in the same order.
        dest.writeTypedList(this.banner_items);
    }

    /**
     * Height is read before width, matching the write order; swapping the two reads would exchange
     * the dimensions.
     */
    protected BannersModel(Parcel in) {
        this.image_height = in.readInt();
        this.image_width = in.readInt();
        this.banner_items = in.createTypedArrayList(BannerItemModel.CREATOR);
    }

    public static final Creator<BannersModel> CREATOR = new Creator<BannersModel>() {
        @Override
        public BannersModel createFromParcel(Parcel source) {
            return new BannersModel(source);
        }

        @Override
        public BannersModel[] newArray(int size) {
            return new BannersModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
