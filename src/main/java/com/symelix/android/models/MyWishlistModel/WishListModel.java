/*
 * Represents a whole wishlist: a show_form flag, currency strings and a list of WishListItem.
 * Parcelling it nests all the way down. Each item writes its own AvailableSize list, so one
 * WishListModel parcel carries every item and every size. On read, WishListItem.CREATOR rebuilds
 * each entry.
 */
package com.symelix.android.models.MyWishlistModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WishListModel implements Parcelable {

    /**
     * Declared first but written and read last. Field declaration order does not affect the Parcel
     * layout.
     */
    public boolean show_form;
    public String currency;
    public List<WishListItem> items;
    public String currency_symbol;
    public String currency_language;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes currency, items, currency_symbol, currency_language and show_form in that order. The
     * Parcel constructor reads the same five in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        dest.writeTypedList(this.items);
        dest.writeString(this.currency_symbol);
        dest.writeString(this.currency_language);
        dest.writeByte(this.show_form ? (byte) 1 : (byte) 0);
    }

    public WishListModel() {
    }

    /**
     * Any nonzero byte for show_form reads as true. A null items list, written as count -1, reads
     * back as null.
     */
    protected WishListModel(Parcel in) {
        this.currency = in.readString();
        this.items = in.createTypedArrayList(WishListItem.CREATOR);
        this.currency_symbol = in.readString();
        this.currency_language = in.readString();
        this.show_form = in.readByte() != 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<WishListModel> CREATOR = new Parcelable.Creator<WishListModel>() {
        @Override
        public WishListModel createFromParcel(Parcel source) {
            return new WishListModel(source);
        }

        @Override
        public WishListModel[] newArray(int size) {
            return new WishListModel[size];
        }
    };
}
