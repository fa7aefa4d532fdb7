/*
 * Bundles a list of DateListModel entries with an EddStatusModel, and supports Parcel and Java
 * serialization. The list is written first, then the status as a nested Parcelable.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductItemEddorTahModel implements Parcelable, Serializable {

    public ArrayList<DateListModel> dates;
    public EddStatusModel status;


    protected ProductItemEddorTahModel(Parcel in) {
        dates = in.createTypedArrayList(DateListModel.CREATOR);
        // Passes EddStatusModel's class loader so readParcelable can find the class; a status
        // written as null reads back as null.
        status=in.readParcelable(EddStatusModel.class.getClassLoader());
    }

    public static final Creator<ProductItemEddorTahModel> CREATOR = new Creator<ProductItemEddorTahModel>() {
        @Override
        public ProductItemEddorTahModel createFromParcel(Parcel in) {
            return new ProductItemEddorTahModel(in);
        }

        @Override
        public ProductItemEddorTahModel[] newArray(int size) {
            return new ProductItemEddorTahModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each DateListModel writes its own fields, so null day or hour differences inside the
        // list are stored as -1.
        dest.writeTypedList(dates);
        dest.writeParcelable(status,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
