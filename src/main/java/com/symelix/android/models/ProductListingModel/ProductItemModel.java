/*
 * Holds one product card for the listing: name, images, metal, purity, SKU and size, int and
 * formatted prices, try-at-home values, strike-price and pincode flags, a delivery date string,
 * and day and hour differences. It extends ProductListBaseModel alongside InterspersedBlockModel.
 * writeToParcel and the Parcel constructor walk the same long field sequence, using a three-state
 * byte for each Boolean and -1 for each null Integer. The public no-arg constructor leaves the
 * fields at their initial values.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductItemModel extends ProductListBaseModel implements Parcelable
{

    public String weight;
    public String image_alt;
    public ArrayList<String> metal_color;
    public String material;
    public String image;
    public String purity;
    public String sku;
    public String diamond_type;
    public String type;
    public String name;
    public int price;
    public int try_at_home;
    public int try_at_home_live;
    public int final_price;
    /**
     * Nullable; the parcel keeps null distinct from false through the byte codes 0, 1 and 2.
     */
    public Boolean has_strike_price;
    public String formatted_final_price;
    public String formatted_price;
    public String formatted_final_value;
    public String formatted_value;
    public String offer_text;
    public String vto_path;
    public String sku_with_size;
    public String size;
    public Boolean tah_at_pincode;
    /**
     * Starts as an empty string, not null, for instances made with the no-arg constructor.
     */
    public String deliveryDate = "";
    /**
     * Both differences stay null until set, and writeToParcel stores a null as -1.
     */
    public Integer tatDaysDifference = null;
    public Integer tatHoursDifference = null;
    public HashMap<String,String> listing_params;
    public ProductItemModel() {

    }


    /**
     * Reads must follow writeToParcel exactly: nine strings with the string list in their places,
     * four ints, the strike-price byte, eight strings, the pincode byte, deliveryDate and two
     * ints. One extra or missing read shifts every later field.
     */
    protected ProductItemModel(Parcel in) {
        weight = in.readString();
        image_alt = in.readString();
        // Pairs with writeStringList below; a null list reads back as null.
        metal_color = in.createStringArrayList();
        material = in.readString();
        image = in.readString();
        purity = in.readString();
        sku = in.readString();
        diamond_type = in.readString();
        type = in.readString();
        name = in.readString();
        price = in.readInt();
        try_at_home = in.readInt();
        try_at_home_live = in.readInt();
        final_price = in.readInt();
        byte tmpHas_strike_price = in.readByte();
        // 0 gives null, 1 gives true and 2 gives false, matching the writer's codes.
        has_strike_price = tmpHas_strike_price == 0 ? null : tmpHas_strike_price == 1;
        formatted_final_price = in.readString();
        formatted_price = in.readString();
        formatted_final_value = in.readString();
        formatted_value = in.readString();
        offer_text = in.readString();
        vto_path = in.readString();
        sku_with_size = in.readString();
        size = in.readString();
        byte tmpTah_at_pincode = in.readByte();
        // Same three-state decoding as has_strike_price: 0 null, 1 true, anything else false.
        tah_at_pincode = tmpTah_at_pincode == 0 ? null : tmpTah_at_pincode == 1;
        deliveryDate = in.readString();
        // Boxes whatever int was stored; for a null written as -1, that value is -1.
        tatDaysDifference = in.readInt();
        tatHoursDifference = in.readInt();
    }




    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(weight);
        dest.writeString(image_alt);
        dest.writeStringList(metal_color);
        dest.writeString(material);
        dest.writeString(image);
        dest.writeString(purity);
        dest.writeString(sku);
        dest.writeString(diamond_type);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeInt(price);
        dest.writeInt(try_at_home);
        dest.writeInt(try_at_home_live);
        dest.writeInt(final_price);
        // Three-state code of 0 for null, 1 for true and 2 for false; for example,
        // has_strike_price false writes 2, and the reader's 2 == 1 test yields false.
        dest.writeByte((byte) (has_strike_price == null ? 0 : has_strike_price ? 1 : 2));
        dest.writeString(formatted_final_price);
        dest.writeString(formatted_price);
        dest.writeString(formatted_final_value);
        dest.writeString(formatted_value);
        dest.writeString(offer_text);
        dest.writeString(vto_path);
        dest.writeString(sku_with_size);
        dest.writeString(size);
        // Uses the same 0, 1 and 2 codes so a null tah_at_pincode stays distinct from false.
        dest.writeByte((byte) (tah_at_pincode == null ? 0 : tah_at_pincode ? 1 : 2));
        dest.writeString(deliveryDate);
        // A Parcel int cannot hold null, so -1 marks a missing difference; a value of 5 is written
        // as 5.
        dest.writeInt(tatDaysDifference == null ? -1 : tatDaysDifference);
        dest.writeInt(tatHoursDifference == null ? -1 : tatHoursDifference);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProductItemModel> CREATOR = new Parcelable.Creator<ProductItemModel>() {

        @Override
        public ProductItemModel createFromParcel(Parcel source) {
            return new ProductItemModel(source);
        }

        @Override
        public ProductItemModel[] newArray(int size) {
            return new ProductItemModel[size];
        }
    };


}
