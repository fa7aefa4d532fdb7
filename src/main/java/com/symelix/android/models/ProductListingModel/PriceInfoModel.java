/*
 * Holds an integer min and max, written to and read from a Parcel as two ints in that order. The
 * only declared constructor takes a Parcel.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceInfoModel implements Parcelable
{

    public int min;
    public int max;

    /**
     * min is read first; swapping the two reads would exchange min and max.
     */
    protected PriceInfoModel(Parcel in) {
        min = in.readInt();
        max = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt((min));
        dest.writeInt(max);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PriceInfoModel> CREATOR = new Parcelable.Creator<PriceInfoModel>() {

        @Override
        public PriceInfoModel createFromParcel(Parcel source) {
            return new PriceInfoModel(source);
        }

        @Override
        public PriceInfoModel[] newArray(int size) {
            return new PriceInfoModel[size];
        }
    };

}
