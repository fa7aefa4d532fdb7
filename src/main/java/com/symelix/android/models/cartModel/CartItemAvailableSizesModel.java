/*
 * Holds one size option for a cart item: its local and international size labels, and a price and
 * a final price, each as an int plus a formatted string. It parcels them, and the Parcel
 * constructor reads the six fields in the order writeToParcel writes them, alternating strings and
 * ints.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class CartItemAvailableSizesModel implements Parcelable {
    public String size;
    public String intl_size;
    public int price;
    public String formatted_price;
    public int final_price;
    public String formatted_final_price;

    /**
     * The order is size, intl_size, price, formatted_price, final_price, formatted_final_price. An
     * int read in a string's slot would corrupt every later value.
     */
    protected CartItemAvailableSizesModel(Parcel in) {
        size = in.readString();
        intl_size = in.readString();
        price = in.readInt();
        formatted_price = in.readString();
        final_price = in.readInt();
        formatted_final_price = in.readString();
    }

    public static final Creator<CartItemAvailableSizesModel> CREATOR = new Creator<CartItemAvailableSizesModel>() {
        @Override
        public CartItemAvailableSizesModel createFromParcel(Parcel in) {
            return new CartItemAvailableSizesModel(in);
        }

        @Override
        public CartItemAvailableSizesModel[] newArray(int size) {
            return new CartItemAvailableSizesModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(size);
        dest.writeString(intl_size);
        dest.writeInt(price);
        dest.writeString(formatted_price);
        dest.writeInt(final_price);
        dest.writeString(formatted_final_price);
    }
}
