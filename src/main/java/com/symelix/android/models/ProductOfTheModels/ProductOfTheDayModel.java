/*
 * Holds a titled list of product items and moves it through an Android Parcel. writeToParcel
 * writes the title and then the item list, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.symelix.android.models.ProductOfTheModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductOfTheDayModel implements Parcelable {
    public String title;

    public ArrayList<ProductOfTheItemModel> items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.items);
    }

    protected ProductOfTheDayModel(Parcel in) {
        this.title = in.readString();
        // A null items list is written as a length marker and comes back as null here, not as an
        // empty list.
        this.items = in.createTypedArrayList(ProductOfTheItemModel.CREATOR);
    }

    public static final Creator<ProductOfTheDayModel> CREATOR = new Creator<ProductOfTheDayModel>() {
        @Override
        public ProductOfTheDayModel createFromParcel(Parcel source) {
            return new ProductOfTheDayModel(source);
        }

        @Override
        public ProductOfTheDayModel[] newArray(int size) {
            return new ProductOfTheDayModel[size];
        }
    };
}
