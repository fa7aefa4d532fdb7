/*
 * Describes one product in a TAH cart: its SKU, barcode, image, name, link, status text, and
 * virtual and availability flags, with snake-case JSON keys where the names differ. The Parcel
 * constructor reads the seven strings and then the two flag bytes, in the order writeToParcel
 * writes them.
 */
package com.symelix.android.models.TahCart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TahProduct implements Parcelable {

    private final String sku;
    private final String barcode;
    @SerializedName("image_url")
    private final String imageUrl;
    private final String name;
    @SerializedName("image_alt")
    private final String imageAlt;
    private final String url;
    private final String status;
    @SerializedName("is_virtual")
    private final boolean isVirtual;
    @SerializedName("is_available")
    private final boolean isAvailable;

    protected TahProduct(Parcel in) {
        this.sku = in.readString();
        this.barcode = in.readString();
        this.imageUrl = in.readString();
        this.name = in.readString();
        this.imageAlt = in.readString();
        this.url = in.readString();
        this.status = in.readString();
        // The flags are bare bytes with no tags, so swapping isVirtual and isAvailable on only one
        // side would silently exchange their values.
        this.isVirtual = in.readByte() != 0;
        this.isAvailable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written first, then the flags as 0x01 or 0x00; this order is the format the
        // constructor expects.
        dest.writeString(sku);
        dest.writeString(barcode);
        dest.writeString(imageUrl);
        dest.writeString(name);
        dest.writeString(imageAlt);
        dest.writeString(url);
        dest.writeString(status);
        dest.writeByte((byte) (isVirtual ? 0x01 : 0x00));
        dest.writeByte((byte) (isAvailable ? 0x01 : 0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TahProduct> CREATOR = new Creator<TahProduct>() {
        @Override
        public TahProduct createFromParcel(Parcel in) {
            return new TahProduct(in);
        }

        @Override
        public TahProduct[] newArray(int size) {
            return new TahProduct[size];
        }
    };
}
