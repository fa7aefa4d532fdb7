/*
 * Holds the currency details, shipping pincode, customize sections, option maps and engrave
 * section for a product's variants, and flattens part of them into an Android Parcel.
 * writeToParcel and the Parcel constructor handle the same fields in the same order. CREATOR is
 * how the framework rebuilds an instance from that stream.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class VariantDataModel implements Parcelable{

    public String currency_symbol;
    public String currency;
    public String currency_language;
    public String shipping_pincode;
    public ArrayList<VariantSectionsModel> customize_sections;
    public HashMap<String,ArrayList<VariantSectionsOptionsModel>> next_options;
    public HashMap<String,VariantFinalSelectionsModel> variants;
    public Engravemodel  engrave_section;
    public boolean is_engravable;


    public VariantDataModel() {
    }

    /**
     * Write order is the contract with VariantDataModel(Parcel): the four strings first, then the
     * section list, the nested Parcelable and the flag as one byte. A new field must go at the
     * same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency_symbol);
        dest.writeString(this.currency);
        dest.writeString(this.currency_language);
        dest.writeString(this.shipping_pincode);
        // writeTypedList writes a length and then each VariantSectionsModel through its own
        // writeToParcel; a null list is written as a length of -1, which createTypedArrayList
        // reads back as null.
        dest.writeTypedList(this.customize_sections);
        dest.writeParcelable(this.engrave_section, flags);
        dest.writeByte(this.is_engravable ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the write order, because a Parcel has no field names and one misplaced read
     * shifts every later value.
     */
    protected VariantDataModel(Parcel in) {
        this.currency_symbol = in.readString();
        this.currency = in.readString();
        this.currency_language = in.readString();
        this.shipping_pincode = in.readString();
        this.customize_sections = in.createTypedArrayList(VariantSectionsModel.CREATOR);
        // Engravemodel's class loader is passed so readParcelable can resolve the nested class.
        this.engrave_section = in.readParcelable(Engravemodel.class.getClassLoader());
        // The writer stores 1 for true and 0 for false; any non-zero byte reads as true.
        this.is_engravable = in.readByte() != 0;
    }

    public static final Creator<VariantDataModel> CREATOR = new Creator<VariantDataModel>() {
        @Override
        public VariantDataModel createFromParcel(Parcel source) {
            return new VariantDataModel(source);
        }

        @Override
        public VariantDataModel[] newArray(int size) {
            return new VariantDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
