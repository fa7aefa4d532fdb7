/*
 * Holds cart totals and parcels them. Tax, shipping, subtotal, discount, grand total and total
 * before discount each appear as an int, an int with an _inr suffix and a formatted string. A
 * shipping insurance string and a formatted final price complete the set. The Parcel constructor
 * and writeToParcel share one fixed order, so a field that is added or moved must change in both.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class CartTotalModel implements Parcelable {
    public int tax;
    public int tax_inr;
    public String formatted_tax;
    public int shipping_charge;
    public int shipping_charge_inr;
    public String formatted_shipping_charge;
    public String shipping_insurance;
    public int subtotal;
    public int subtotal_inr;
    public String formatted_subtotal;
    public int discount;
    public int discount_inr;
    public String formatted_discount;
    public int grand_total;
    public int grand_total_inr;
    public String formatted_final_price;
    public String formatted_grand_total;
    public int total_without_discount;
    public int total_without_discount_inr;
    public String formatted_total_without_discount;

    /**
     * Each amount is read as its int, then its _inr int, then its formatted string, mirroring
     * writeToParcel. shipping_insurance follows the shipping group, and formatted_final_price
     * follows formatted_grand_total.
     */
    protected CartTotalModel(Parcel in) {
        tax = in.readInt();
        tax_inr = in.readInt();
        formatted_tax = in.readString();
        shipping_charge = in.readInt();
        shipping_charge_inr = in.readInt();
        formatted_shipping_charge = in.readString();
        shipping_insurance = in.readString();
        subtotal = in.readInt();
        subtotal_inr = in.readInt();
        formatted_subtotal = in.readString();
        discount = in.readInt();
        discount_inr = in.readInt();
        formatted_discount = in.readString();
        grand_total = in.readInt();
        grand_total_inr = in.readInt();
        // formatted_grand_total is read before formatted_final_price even though the fields are
        // declared the other way round. Both are strings, so a swap in only one method would not
        // fail but would exchange the two texts.
        formatted_grand_total = in.readString();
        formatted_final_price = in.readString();
        total_without_discount = in.readInt();
        total_without_discount_inr = in.readInt();
        formatted_total_without_discount = in.readString();
    }

    public static final Creator<CartTotalModel> CREATOR = new Creator<CartTotalModel>() {
        @Override
        public CartTotalModel createFromParcel(Parcel in) {
            return new CartTotalModel(in);
        }

        @Override
        public CartTotalModel[] newArray(int size) {
            return new CartTotalModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ints and strings in the order the Parcel constructor reads them, and mixing those
     * kinds up would shift every later value.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(tax);
        dest.writeInt(tax_inr);
        dest.writeString(formatted_tax);
        dest.writeInt(shipping_charge);
        dest.writeInt(shipping_charge_inr);
        dest.writeString(formatted_shipping_charge);
        dest.writeString(shipping_insurance);
        dest.writeInt(subtotal);
        dest.writeInt(subtotal_inr);
        dest.writeString(formatted_subtotal);
        dest.writeInt(discount);
        dest.writeInt(discount_inr);
        dest.writeString(formatted_discount);
        dest.writeInt(grand_total);
        dest.writeInt(grand_total_inr);
        dest.writeString(formatted_grand_total);
        dest.writeString(formatted_final_price);
        dest.writeInt(total_without_discount);
        dest.writeInt(total_without_discount_inr);
        dest.writeString(formatted_total_without_discount);
    }
}
