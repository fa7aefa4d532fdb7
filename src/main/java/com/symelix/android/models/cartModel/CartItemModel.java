/*
 * Describes one cart line and carries it through a Parcel. It holds product identifiers, quantity,
 * size, prices as display strings, product attributes, two availability flags and a numeric price.
 * The Parcel constructor and writeToParcel share one field order that mixes strings, a string
 * array, two boolean bytes and a trailing int, so any change must be made in both. The numeric
 * price is boxed in memory but travels as a plain int.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class CartItemModel implements Parcelable {
    public String product_id;
    public String qty;
    public String sku;
    public String selected_size;
    public String ships_by_date;
    public String price;
    public String name;
    public String row_total;
    public String image;
    public String item_id;
    public String[] available_sizes;
    public String note;
    public String metal_color;
    public String diamond_type;
    public String url;
    public String purity;
    public String material;
    public String type;
    public String category;
    public boolean cod_available;
    public boolean tah_available;
    public Integer price_number;

    protected CartItemModel(Parcel in) {
        product_id = in.readString();
        qty = in.readString();
        sku = in.readString();
        selected_size = in.readString();
        ships_by_date = in.readString();
        price = in.readString();
        name = in.readString();
        row_total = in.readString();
        image = in.readString();
        item_id = in.readString();
        // createStringArray pairs with writeStringArray, so a null array stays null and an empty
        // one stays empty.
        available_sizes = in.createStringArray();
        note = in.readString();
        metal_color = in.readString();
        diamond_type = in.readString();
        url = in.readString();
        purity = in.readString();
        material = in.readString();
        type = in.readString();
        category = in.readString();
        // Each flag is one byte, 1 for true and 0 for false, and any non-zero byte reads as true.
        cod_available = in.readByte() != 0;
        tah_available = in.readByte() != 0;
        // A null price_number was written as 0, so it comes back as 0, not null. For example, an
        // item with no numeric price reads back with price_number equal to 0.
        price_number = in.readInt();
    }

    public static final Creator<CartItemModel> CREATOR = new Creator<CartItemModel>() {
        @Override
        public CartItemModel createFromParcel(Parcel in) {
            return new CartItemModel(in);
        }

        @Override
        public CartItemModel[] newArray(int size) {
            return new CartItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(product_id);
        dest.writeString(qty);
        dest.writeString(sku);
        dest.writeString(selected_size);
        dest.writeString(ships_by_date);
        dest.writeString(price);
        dest.writeString(name);
        dest.writeString(row_total);
        dest.writeString(image);
        dest.writeString(item_id);
        dest.writeStringArray(available_sizes);
        dest.writeString(note);
        dest.writeString(metal_color);
        dest.writeString(diamond_type);
        dest.writeString(url);
        dest.writeString(purity);
        dest.writeString(material);
        dest.writeString(type);
        dest.writeString(category);
        dest.writeByte((byte) (cod_available ? 1 : 0));
        dest.writeByte((byte) (tah_available ? 1 : 0));
        dest.writeInt(price_number != null ? price_number : 0);
    }
}
