/*
 * Pairs a StatusModel with a NewAddressModel and parcels both as nested Parcelables, the address
 * first and the status second.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.cartModel.StatusModel;

public class MyAccountAddressModel implements Parcelable {

    public StatusModel status;
    public NewAddressModel address;

    protected MyAccountAddressModel(Parcel in) {
        // Reads follow the write order, address then status, even though status is declared first;
        // each nested object needs its class loader so that its CREATOR can be found.
        address = in.readParcelable(NewAddressModel.class.getClassLoader());
        status = in.readParcelable(StatusModel.class.getClassLoader());
    }

    public static final Creator<MyAccountAddressModel> CREATOR = new Creator<MyAccountAddressModel>() {
        @Override
        public MyAccountAddressModel createFromParcel(Parcel in) {
            return new MyAccountAddressModel(in);
        }

        @Override
        public MyAccountAddressModel[] newArray(int size) {
            return new MyAccountAddressModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(address, flags);
        dest.writeParcelable(status, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
