/*
 * Carries a cart total as an int plus a currency symbol and a preformatted total string through
 * parcels.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressCartInfo implements Parcelable {
    public int cart_total;
    public String currency_symbol;
    public String formatted_cart_total;

    /**
     * Reads the int first and then the two strings, the order writeToParcel uses; a Parcel stores
     * no field names, so order alone ties each value to its field.
     */
    protected AddressCartInfo(Parcel in) {
        cart_total = in.readInt();
        currency_symbol = in.readString();
        formatted_cart_total = in.readString();
    }

    public static final Creator<AddressCartInfo> CREATOR = new Creator<AddressCartInfo>() {
        @Override
        public AddressCartInfo createFromParcel(Parcel in) {
            return new AddressCartInfo(in);
        }

        @Override
        public AddressCartInfo[] newArray(int size) {
            return new AddressCartInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cart_total);
        dest.writeString(currency_symbol);
        dest.writeString(formatted_cart_total);
    }
}
