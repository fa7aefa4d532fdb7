/*
 * Holds two strings, priority and CTA, parcels them in that order and is also Serializable.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DeliveryDateModel implements Parcelable, Serializable {

    public String priority, CTA;

    /**
     * Reads priority before CTA to match writeToParcel; either may be null, because Parcel string
     * reads preserve null.
     */
    protected DeliveryDateModel(Parcel in) {
        priority = in.readString();
        CTA = in.readString();
    }

    public static final Creator<DeliveryDateModel> CREATOR = new Creator<DeliveryDateModel>() {
        @Override
        public DeliveryDateModel createFromParcel(Parcel in) {
            return new DeliveryDateModel(in);
        }

        @Override
        public DeliveryDateModel[] newArray(int size) {
            return new DeliveryDateModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(priority);
        dest.writeString(CTA);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
