/*
 * Holds the cart snapshot for a reorder and moves it across an Android Parcel: line items, totals,
 * currency, notes, customer messages, the applied coupon and a stock flag. writeToParcel and the
 * Parcel constructor process the fields in one fixed order. Line items go through
 * NewCartItemModel.CREATOR, and totals are parceled as a nested CartTotalModel.
 */
package com.symelix.android.models.ReorderModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.cartModel.CartTotalModel;
import com.symelix.android.models.cartModel.NewCartItemModel;

import java.util.ArrayList;

public class ReorderCartInfoModel implements Parcelable {

    public ArrayList<NewCartItemModel> cart_item;

    public CartTotalModel cart_total;

    public String currency_symbol;

    public String currency_code;

    public ArrayList<String> cart_note;

    public String special_instruction;

    public String gift_message;

    public String applied_coupon;

    public String products_allowed;

    public boolean out_of_stock;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A typed list stores only each item's contents and not its class, so the reader must
        // supply NewCartItemModel.CREATOR. A null list comes back as null, and an empty list stays
        // empty.
        dest.writeTypedList(this.cart_item);
        dest.writeParcelable(this.cart_total, flags);
        dest.writeString(this.currency_symbol);
        dest.writeString(this.currency_code);
        // The note strings are written as a counted list, and createStringArrayList gives null
        // back for a list that was null.
        dest.writeStringList(this.cart_note);
        dest.writeString(this.special_instruction);
        dest.writeString(this.gift_message);
        dest.writeString(this.applied_coupon);
        dest.writeString(this.products_allowed);
        // The flag travels as a single byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.out_of_stock ? (byte) 1 : (byte) 0);
    }

    protected ReorderCartInfoModel(Parcel in) {
        // Must mirror the write sequence exactly; if one read is skipped or reordered, every later
        // field receives the wrong data.
        this.cart_item = in.createTypedArrayList(NewCartItemModel.CREATOR);
        this.cart_total = in.readParcelable(CartTotalModel.class.getClassLoader());
        this.currency_symbol = in.readString();
        this.currency_code = in.readString();
        this.cart_note = in.createStringArrayList();
        this.special_instruction = in.readString();
        this.gift_message = in.readString();
        this.applied_coupon = in.readString();
        this.products_allowed = in.readString();
        this.out_of_stock = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ReorderCartInfoModel> CREATOR = new Parcelable.Creator<ReorderCartInfoModel>() {
        @Override
        public ReorderCartInfoModel createFromParcel(Parcel source) {
            return new ReorderCartInfoModel(source);
        }

        @Override
        public ReorderCartInfoModel[] newArray(int size) {
            return new ReorderCartInfoModel[size];
        }
    };
}
