/*
 * Parcelable product found by search: a name, a SKU, a price kept as a string, and a list of image
 * strings. The three strings are written and read in the order name, sku, price, followed by a
 * presence byte and the list.
 */
package com.symelix.android.models.CustomizationLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SearchedProduct implements Parcelable {
    private String name;
    private String sku;
    private String price;
    private ArrayList<String> images;


    protected SearchedProduct(Parcel in) {
        name = in.readString();
        sku = in.readString();
        price = in.readString();
        // 0x01 means images follows; otherwise images is null. readList appends into the new list,
        // which starts empty before reading.
        if (in.readByte() == 0x01) {
            images = new ArrayList<String>();
            in.readList(images, String.class.getClassLoader());
        } else {
            images = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(sku);
        dest.writeString(price);
        if (images == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(images);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchedProduct> CREATOR = new Creator<SearchedProduct>() {
        @Override
        public SearchedProduct createFromParcel(Parcel in) {
            return new SearchedProduct(in);
        }

        @Override
        public SearchedProduct[] newArray(int size) {
            return new SearchedProduct[size];
        }
    };

    public ArrayList<String> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the price as the raw string, with no parsing or formatting.
     */
    public String getPrice() {
        return price;
    }
}
