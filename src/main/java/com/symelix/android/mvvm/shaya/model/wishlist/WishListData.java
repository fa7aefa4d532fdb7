/*
 * Wishlist payload from JSON, holding currency data, SKUs, share texts and WishlistItems, that can
 * be sent as a Serializable or as a Parcelable. Gson fills it through the no-arg constructor. The
 * Parcel constructor and writeToParcel handle all eleven fields in one fixed order, which differs
 * from the declaration order and starts with wishlistCount and the two lists.
 */
package com.symelix.android.mvvm.shaya.model.wishlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class WishListData implements Serializable, Parcelable {


    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("wishlist_skus")
    @Expose
    private List<String> wishlistSkus = null;
    @SerializedName("fb_image")
    @Expose
    private String fbImage;
    @SerializedName("wishlist_count")
    @Expose
    private int wishlistCount;
    @SerializedName("share_url")
    @Expose
    private String shareUrl;
    @SerializedName("fb_title")
    @Expose
    private String fbTitle;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("currency_language")
    @Expose
    private String currencyLanguage;
    @SerializedName("twitter_share_text")
    @Expose
    private String twitterShareText;
    @SerializedName("fb_summary")
    @Expose
    private String fbSummary;
    @SerializedName("wishlist_items")
    @Expose
    private List<WishlistItem> wishlistItems = null;

    protected WishListData(Parcel in) {
        // wishlistCount was written with writeValue as a boxed Integer, so readValue returns an
        // Integer that this cast unboxes.
        wishlistCount = (int) in.readValue(int.class.getClassLoader());
        // Fresh lists are needed because readList appends into the list it is given; a list
        // written as null comes back empty, not null.
        wishlistSkus = new ArrayList<>();
        in.readList(wishlistSkus, String.class.getClassLoader());
        wishlistItems = new ArrayList<>();
        // WishlistItem's class loader lets the reader find the class of each parcelled element.
        in.readList(wishlistItems, WishlistItem.class.getClassLoader());
        shareUrl = (String) in.readValue(String.class.getClassLoader());
        twitterShareText = (String) in.readValue(String.class.getClassLoader());
        fbTitle = (String) in.readValue(String.class.getClassLoader());
        fbSummary = (String) in.readValue(String.class.getClassLoader());
        fbImage = (String) in.readValue(String.class.getClassLoader());
        currencySymbol = (String) in.readValue(String.class.getClassLoader());
        currencyLanguage = (String) in.readValue(String.class.getClassLoader());
        currency = (String) in.readValue(String.class.getClassLoader());
    }

    public WishListData() {
    }

    public static final Creator<WishListData> CREATOR = new Creator<WishListData>() {
        @Override
        public WishListData createFromParcel(Parcel in) {
            return new WishListData(in);
        }

        @Override
        public WishListData[] newArray(int size) {
            return new WishListData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Values are matched by position only, so any reordering here needs the same change in the
        // Parcel constructor.
        parcel.writeValue(wishlistCount);
        parcel.writeList(wishlistSkus);
        // Each WishlistItem is Parcelable, so writeList writes it through its own writeToParcel.
        parcel.writeList(wishlistItems);
        parcel.writeValue(shareUrl);
        parcel.writeValue(twitterShareText);
        parcel.writeValue(fbTitle);
        parcel.writeValue(fbSummary);
        parcel.writeValue(fbImage);
        parcel.writeValue(currencySymbol);
        parcel.writeValue(currencyLanguage);
        parcel.writeValue(currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }




}
