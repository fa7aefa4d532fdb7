/*
 * Describes a cart feature's settings, with two flags, a message, a terms link and a list of
 * terms, and carries them through a Parcel. Booleans travel as single bytes and the list is
 * preceded by a presence byte, so the constructor must read back exactly what writeToParcel wrote,
 * in the same order.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class CartEncircleInfo implements Parcelable {
    private boolean enabled, enable_wishlist;
    private String cart_message, terms_link;
    private ArrayList<EncircleTerms> encircle_terms;

    protected CartEncircleInfo(Parcel in) {
        enabled = in.readByte() != 0;
        enable_wishlist = in.readByte() != 0;
        cart_message = in.readString();
        terms_link = in.readString();
        // A leading 0x01 means a list follows and 0x00 means the field was null. This keeps a null
        // list distinct from an empty one after the round trip.
        if (in.readByte() == 0x01) {
            encircle_terms = new ArrayList<>();
            // The class loader lets readList rebuild each EncircleTerms element written by
            // writeList.
            in.readList(encircle_terms, EncircleTerms.class.getClassLoader());
        } else {
            encircle_terms = null;
        }
    }

    public static final Creator<CartEncircleInfo> CREATOR = new Creator<CartEncircleInfo>() {
        @Override
        public CartEncircleInfo createFromParcel(Parcel in) {
            return new CartEncircleInfo(in);
        }

        @Override
        public CartEncircleInfo[] newArray(int size) {
            return new CartEncircleInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (enable_wishlist ? 1 : 0));
        dest.writeString(cart_message);
        dest.writeString(terms_link);
        if (encircle_terms == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(encircle_terms);
        }
    }

    public String getCartMessage() {
        return cart_message;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
