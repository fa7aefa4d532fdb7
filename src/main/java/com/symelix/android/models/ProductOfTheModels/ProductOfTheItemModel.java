/*
 * Carries one product entry's display data and moves it through an Android Parcel: names, image
 * size, whole-number prices with their preformatted strings, and coupon and offer text.
 * writeToParcel and the Parcel constructor handle the twelve fields in one fixed sequence. CREATOR
 * is what Android uses to rebuild instances, including the entries of ProductOfTheDayModel's item
 * list.
 */
package com.symelix.android.models.ProductOfTheModels;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductOfTheItemModel implements Parcelable {

    public String name;

    public String sku;

    public String image;

    public int width;

    public int height;

    /**
     * Whole-number amount, while the display text lives separately in formatted_price; nothing in
     * this class keeps the two in agreement.
     */
    public int price;

    public int final_price;

    public String formatted_price;

    public String formatted_final_price;

    public String coupon_code;

    public String offer_text;

    public String offer_image;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the layout of the parcel, and the Parcel constructor must
        // read the same types in the same sequence. Adding or moving a field on only one side
        // shifts every later read, so width could, for example, receive height's value.
        dest.writeString(this.name);
        dest.writeString(this.sku);
        dest.writeString(this.image);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.price);
        dest.writeInt(this.final_price);
        dest.writeString(this.formatted_price);
        dest.writeString(this.formatted_final_price);
        dest.writeString(this.coupon_code);
        dest.writeString(this.offer_text);
        dest.writeString(this.offer_image);
    }

    /**
     * Leaves every field at its default, null for strings and zero for ints, for code that fills
     * the fields directly.
     */
    public ProductOfTheItemModel() {
    }

    protected ProductOfTheItemModel(Parcel in) {
        this.name = in.readString();
        this.sku = in.readString();
        this.image = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.price = in.readInt();
        this.final_price = in.readInt();
        this.formatted_price = in.readString();
        this.formatted_final_price = in.readString();
        this.coupon_code = in.readString();
        this.offer_text = in.readString();
        this.offer_image = in.readString();
    }

    public static final Creator<ProductOfTheItemModel> CREATOR = new Creator<ProductOfTheItemModel>() {
        @Override
        public ProductOfTheItemModel createFromParcel(Parcel source) {
            return new ProductOfTheItemModel(source);
        }

        @Override
        public ProductOfTheItemModel[] newArray(int size) {
            return new ProductOfTheItemModel[size];
        }
    };
}
