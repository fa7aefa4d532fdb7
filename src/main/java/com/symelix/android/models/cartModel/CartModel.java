/*
 * Holds a whole cart and carries it through a Parcel: display totals, coupon, currency details,
 * line items, footer sections, the customer and two numeric totals. The item and footer lists use
 * typed-list calls that rely on each element type's CREATOR, while the customer and the numeric
 * totals use writeValue and readValue. The Parcel constructor must read in the same order
 * writeToParcel writes.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class CartModel implements Parcelable {
    public String items_qty;
    public String grand_total;
    public String items_count;
    public String discount_amount;
    public String footer_image;
    public String coupon_code;
    public ArrayList<CartItemModel> items;
    public String currency_symbol;
    public String subtotal;
    public String currency;
    public String quote_currency_code;
    public String currency_language;
    public ArrayList<FooterSectionItems> footer_sections;
    public CustomerCartModel customer;
    public Integer subtotal_number;
    public Integer grand_total_number;

    /**
     * Empty constructor for building a cart and filling its public fields afterwards.
     */
    public CartModel() {
    }

    protected CartModel(Parcel in) {
        items_qty = in.readString();
        grand_total = in.readString();
        items_count = in.readString();
        discount_amount = in.readString();
        footer_image = in.readString();
        coupon_code = in.readString();
        // createTypedArrayList rebuilds the list with CartItemModel.CREATOR to match
        // writeTypedList, and a null list comes back as null.
        items = in.createTypedArrayList(CartItemModel.CREATOR);
        currency_symbol = in.readString();
        subtotal = in.readString();
        currency = in.readString();
        quote_currency_code = in.readString();
        currency_language = in.readString();
        footer_sections = in.createTypedArrayList(FooterSectionItems.CREATOR);
        // readValue reads the type tag that writeValue stored, so a null customer comes back as
        // null.
        customer = (CustomerCartModel) in.readValue(CustomerCartModel.class.getClassLoader());
        // The boxed totals are parceled as values, so a null total reads back as null.
        subtotal_number = (Integer) in.readValue(Integer.class.getClassLoader());
        grand_total_number = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<CartModel> CREATOR = new Creator<CartModel>() {
        @Override
        public CartModel createFromParcel(Parcel in) {
            return new CartModel(in);
        }

        @Override
        public CartModel[] newArray(int size) {
            return new CartModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(items_qty);
        dest.writeString(grand_total);
        dest.writeString(items_count);
        dest.writeString(discount_amount);
        dest.writeString(footer_image);
        dest.writeString(coupon_code);
        dest.writeTypedList(items);
        dest.writeString(currency_symbol);
        dest.writeString(subtotal);
        dest.writeString(currency);
        dest.writeString(quote_currency_code);
        dest.writeString(currency_language);
        dest.writeTypedList(footer_sections);
        // These boxed values keep null through the round trip, unlike CartItemModel's
        // price_number, because writeValue records null rather than substituting 0.
        dest.writeValue(customer);
        dest.writeValue(subtotal_number);
        dest.writeValue(grand_total_number);
    }
}
