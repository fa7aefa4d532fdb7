/*
 * Wrapper for the "wishlist" JSON object that holds one WishListData and passes it on as a
 * Serializable or a Parcelable.
 */
package com.symelix.android.mvvm.shaya.model.wishlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class WishListMain implements Serializable, Parcelable {

    @SerializedName("wishlist")
    @Expose
    private WishListData wishlist;

    protected WishListMain(Parcel in) {
        wishlist = (WishListData) in.readValue(WishListData.class.getClassLoader());
    }

    public WishListMain() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // WishListData is both Parcelable and Serializable, and writeValue checks for Parcelable
        // first, so it goes through WishListData.writeToParcel; a null wishlist is written as a
        // null marker and reads back as null.
        dest.writeValue(wishlist);
    }

    public static final Creator<WishListMain> CREATOR = new Creator<WishListMain>() {
        @Override
        public WishListMain createFromParcel(Parcel in) {
            return new WishListMain(in);
        }

        @Override
        public WishListMain[] newArray(int size) {
            return new WishListMain[size];
        }
    };


}
