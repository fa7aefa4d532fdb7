/*
 * Size option with its prices and weight, moved between components only as a Parcelable. Its only
 * constructor reads from a Parcel, and writeToParcel writes the same six values in the same order,
 * so the two must change together.
 */
package com.symelix.android.mvvm.shaya.model.wishlist;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
public class AvailableSizes implements Parcelable {

    public static final Creator<AvailableSizes> CREATOR = new Creator<AvailableSizes>() {
        @Override
        public AvailableSizes createFromParcel(Parcel in) {
            return new AvailableSizes(in);
        }

        @Override
        public AvailableSizes[] newArray(int size) {
            return new AvailableSizes[size];
        }
    };
    private String size;
    /**
     * The prices are plain ints sent with writeInt, unlike the formatted strings beside them.
     */
    private int price;
    private String formatted_price;
    private int final_price;
    private String formatted_final_price;
    private String metal_weight;

    /**
     * Uses typed reads instead of readValue, so no type tags are stored and position alone ties
     * each value to its field.
     */
    protected AvailableSizes(Parcel in) {
        size = in.readString();
        price = in.readInt();
        formatted_price = in.readString();
        final_price = in.readInt();
        formatted_final_price = in.readString();
        metal_weight = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(size);
        dest.writeInt(price);
        dest.writeString(formatted_price);
        dest.writeInt(final_price);
        dest.writeString(formatted_final_price);
        dest.writeString(metal_weight);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
