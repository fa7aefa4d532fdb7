/*
 * Pairs a daily and a weekly product group, both of type ProductOfTheDayModel, and parcels them as
 * nested Parcelables. Each nested object is written together with its class name, so reading uses
 * that class's loader to find ProductOfTheDayModel.CREATOR. The day group is written and read
 * before the week group.
 */
package com.symelix.android.models.ProductOfTheModels;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductOfTheModel implements Parcelable {

    public ProductOfTheDayModel products_of_the_day;

    public ProductOfTheDayModel products_of_the_week;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.products_of_the_day, flags);
        dest.writeParcelable(this.products_of_the_week, flags);
    }

    public ProductOfTheModel() {
    }

    protected ProductOfTheModel(Parcel in) {
        // A group that was null when written comes back here as null, so callers should allow for
        // either field being absent.
        this.products_of_the_day = in.readParcelable(ProductOfTheDayModel.class.getClassLoader());
        this.products_of_the_week = in.readParcelable(ProductOfTheDayModel.class.getClassLoader());
    }

    public static final Creator<ProductOfTheModel> CREATOR = new Creator<ProductOfTheModel>() {
        @Override
        public ProductOfTheModel createFromParcel(Parcel source) {
            return new ProductOfTheModel(source);
        }

        @Override
        public ProductOfTheModel[] newArray(int size) {
            return new ProductOfTheModel[size];
        }
    };
}
