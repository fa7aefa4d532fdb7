/*
 * Represents one wishlist product. It holds text fields (name, ids, image, description, url,
 * vto_path), prices as both display strings and ints, and a list of AvailableSize options.
 * writeToParcel writes strings with writeString, the sizes as a typed list using each
 * AvailableSize's own writeToParcel, and the two numeric prices as plain ints. The Parcel
 * constructor reads everything back in the same order.
 */
package com.symelix.android.models.MyWishlistModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WishListItem implements Parcelable {
    public String name;
    public String item_id;
    public String sku;
    public String image;
    /**
     * Text forms of the prices. The numeric forms are price_number and final_price_number.
     */
    public String price;
    public String final_price;
    public String description;
    public ArrayList<AvailableSize> available_sizes;
    public String url;
    public String vto_path;
    public int price_number;
    public int final_price_number;

    public WishListItem() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.item_id);
        dest.writeString(this.sku);
        dest.writeString(this.image);
        dest.writeString(this.price);
        dest.writeString(this.final_price);
        dest.writeString(this.description);
        // A typed list carries no class name for its elements. The constructor must therefore read
        // it with AvailableSize.CREATOR, at this exact position between description and url.
        dest.writeTypedList(available_sizes);
        dest.writeString(this.url);

        dest.writeString(this.vto_path);
        // Plain ints, written without the type tags that AvailableSize uses for its prices, so
        // they must be read with readInt.
        dest.writeInt(this.price_number);
        dest.writeInt(this.final_price_number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<WishListItem> CREATOR = new Parcelable.Creator<WishListItem>() {
        @Override
        public WishListItem createFromParcel(Parcel source) {
            return new WishListItem(source);
        }

        @Override
        public WishListItem[] newArray(int size) {
            return new WishListItem[size];
        }
    };

    /**
     * Mirrors writeToParcel: seven strings, the size list, url, vto_path, then the two ints.
     */
    protected WishListItem(Parcel in) {
        this.name = in.readString();
        this.item_id = in.readString();
        this.sku = in.readString();
        this.image = in.readString();
        this.price = in.readString();
        this.final_price = in.readString();
        this.description = in.readString();
        this.available_sizes = in.createTypedArrayList(AvailableSize.CREATOR);
        this.url = in.readString();

        this.vto_path = in.readString();
        this.price_number = in.readInt();
        this.final_price_number = in.readInt();
    }
}
