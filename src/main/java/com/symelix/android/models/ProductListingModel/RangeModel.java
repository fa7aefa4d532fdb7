/*
 * Holds a minimum and maximum as strings and parcels them in min-then-max order; the only
 * constructor reads from a Parcel.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RangeModel implements Parcelable, Serializable {
    /**
     * Package-private, so only classes in this package read or set the bounds directly; null
     * values pass through writeString and readString unchanged.
     */
    String min, max;

    protected RangeModel(Parcel in) {
        min = in.readString();
        max = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(min);
        dest.writeString(max);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RangeModel> CREATOR = new Creator<RangeModel>() {
        @Override
        public RangeModel createFromParcel(Parcel in) {
            return new RangeModel(in);
        }

        @Override
        public RangeModel[] newArray(int size) {
            return new RangeModel[size];
        }
    };

}
