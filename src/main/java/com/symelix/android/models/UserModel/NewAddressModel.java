/*
 * Holds a user's shipping and billing address lists and carries them across Android components as
 * a Parcelable, with CREATOR rebuilding an instance through the Parcel constructor.
 */
package com.symelix.android.Models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class NewAddressModel implements Parcelable, Serializable {
    public ArrayList<NewUserAddress> shipping_address;
    public ArrayList<NewUserAddress> billing_address;

    /**
     * Reads shipping then billing, the order writeToParcel writes them. createTypedArrayList
     * rebuilds each element through NewUserAddress.CREATOR and gives null for a list that was
     * written as null.
     */
    protected NewAddressModel(Parcel in) {
        shipping_address = in.createTypedArrayList(NewUserAddress.CREATOR);
        billing_address = in.createTypedArrayList(NewUserAddress.CREATOR);
    }

    public static final Creator<NewAddressModel> CREATOR = new Creator<NewAddressModel>() {
        @Override
        public NewAddressModel createFromParcel(Parcel in) {
            return new NewAddressModel(in);
        }

        @Override
        public NewAddressModel[] newArray(int size) {
            return new NewAddressModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(shipping_address);
        dest.writeTypedList(billing_address);
    }
}
