/*
 * Groups the shipping and billing addresses of a reorder and parcels both as nested
 * ReorderAddressDetailModel objects, shipping first and billing second.
 */
package com.symelix.android.models.ReorderModel;

import android.os.Parcel;
import android.os.Parcelable;

public class ReorderAddressModel implements Parcelable {

    public ReorderAddressDetailModel shipping;

    public ReorderAddressDetailModel billing;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each address is written in full with its own class name, so either one may be null. If
        // both fields point to the same object, they come back as two separate copies.
        dest.writeParcelable(this.shipping, flags);
        dest.writeParcelable(this.billing, flags);
    }

    protected ReorderAddressModel(Parcel in) {
        // Both reads have the same type and layout, so swapping them would silently put billing
        // data into shipping without any error.
        this.shipping = in.readParcelable(ReorderAddressDetailModel.class.getClassLoader());
        this.billing = in.readParcelable(ReorderAddressDetailModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReorderAddressModel> CREATOR = new Parcelable.Creator<ReorderAddressModel>() {
        @Override
        public ReorderAddressModel createFromParcel(Parcel source) {
            return new ReorderAddressModel(source);
        }

        @Override
        public ReorderAddressModel[] newArray(int size) {
            return new ReorderAddressModel[size];
        }
    };
}
