/*
 * Holds a single display_type string and carries it across an Android Parcel; subclasses such as
 * VisualFilterModel inherit the field.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductListBaseModel implements Parcelable {


    public String display_type;

    /**
     * Reads display_type as the parcel's first string, matching the single write in writeToParcel.
     */
    protected ProductListBaseModel(Parcel in) {
        display_type = in.readString();
    }

    /**
     * Leaves display_type null; subclass constructors that do not call the Parcel constructor
     * reach this one implicitly.
     */
    public ProductListBaseModel() {

    }

    public static final Creator<ProductListBaseModel> CREATOR = new Creator<ProductListBaseModel>() {
        @Override
        public ProductListBaseModel createFromParcel(Parcel in) {
            return new ProductListBaseModel(in);
        }

        @Override
        public ProductListBaseModel[] newArray(int size) {
            return new ProductListBaseModel[size];
        }
    };

    public String getDisplayType() {
        return display_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(display_type);
    }
}
