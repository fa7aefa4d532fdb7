/*
 * Describes one resolved variant, with its size, metal, diamond type, delivery values, prices and
 * SKUs, and moves it through an Android Parcel. The Parcel constructor and writeToParcel share one
 * field order, starting with shipping_day and ending with diamond_type. CREATOR wires that
 * constructor into the framework, and VariantDataModel keys these objects by string in its
 * variants map.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

public class VariantFinalSelectionsModel implements Parcelable{

    public String size;
    public String metal;
    public String diamond_type;
    public String edd;
    public String shipping_day;
    /**
     * These int prices sit beside the string fields price and final_price, and both forms are
     * parcelled.
     */
    public int price_number;
    public int final_price_number;
    public String final_price;
    public String price;
    public boolean has_strike_price;
    public String sku;
    public String orig_sku;
    public String display_text;

    /**
     * Reads shipping_day, the two ints, the two price strings, the flag byte, then sku, orig_sku,
     * display_text, metal and diamond_type, mirroring writeToParcel.
     */
    protected VariantFinalSelectionsModel(Parcel in) {
        this.shipping_day = in.readString();
        this.price_number = in.readInt();
        this.final_price_number = in.readInt();
        this.final_price = in.readString();
        this.price = in.readString();
        // 1 from the writer means true and 0 means false; any non-zero byte reads as true.
        this.has_strike_price = in.readByte() != 0;
        this.sku = in.readString();
        this.orig_sku = in.readString();
        this.display_text = in.readString();
        this.metal = in.readString();
        this.diamond_type = in.readString();
    }

    /**
     * Must stay aligned with the constructor above; for example, swapping the metal and
     * diamond_type writes here would put each value into the other field on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shipping_day);
        dest.writeInt(this.price_number);
        dest.writeInt(this.final_price_number);
        dest.writeString(this.final_price);
        dest.writeString(this.price);
        dest.writeByte(this.has_strike_price ? (byte) 1 : (byte) 0);
        dest.writeString(this.sku);
        dest.writeString(this.orig_sku);
        dest.writeString(this.display_text);
        dest.writeString(this.metal);
        dest.writeString(this.diamond_type);
    }

    public static final Creator<VariantFinalSelectionsModel> CREATOR = new Creator<VariantFinalSelectionsModel>() {
        @Override
        public VariantFinalSelectionsModel createFromParcel(Parcel source) {
            return new VariantFinalSelectionsModel(source);
        }

        @Override
        public VariantFinalSelectionsModel[] newArray(int size) {
            return new VariantFinalSelectionsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
