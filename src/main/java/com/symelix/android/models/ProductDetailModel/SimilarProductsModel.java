/*
 * Carries a compact product summary of five strings (vto_path, sku, image, final_price, price) and
 * implements Parcelable with those strings in that fixed order.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

public class SimilarProductsModel implements Parcelable {
    public String vto_path;
    public String sku;
    public String image;
    public String final_price;
    public String price;

    /**
     * Reads the five strings in the order writeToParcel writes them. readString returns null
     * wherever null was written, so any field may come back null.
     */
    protected SimilarProductsModel(Parcel in) {
        vto_path = in.readString();
        sku = in.readString();
        image = in.readString();
        final_price = in.readString();
        price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vto_path);
        dest.writeString(sku);
        dest.writeString(image);
        dest.writeString(final_price);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected constructor, and
     * newArray returns a null-filled array.
     */
    public static final Creator<SimilarProductsModel> CREATOR = new Creator<SimilarProductsModel>() {
        @Override
        public SimilarProductsModel createFromParcel(Parcel in) {
            return new SimilarProductsModel(in);
        }

        @Override
        public SimilarProductsModel[] newArray(int size) {
            return new SimilarProductsModel[size];
        }
    };
}
