/*
 * Holds a TAH customer's name, email, city, contact number, pincode and address, and parcels them
 * as six strings in that order. Only the pincode is exposed through a getter.
 */
package com.symelix.android.models.TahCart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TahCustomerInfoModel implements Parcelable {

    private final String name;
    private final String email;
    private final String city;
    /**
     * Uses the JSON key contact_no; the other fields use their own names as keys.
     */
    @SerializedName("contact_no")
    private final String contactNo;
    private final String pincode;
    private final String address;

    /**
     * Reads the six strings in write order; a null string written by writeString comes back as
     * null.
     */
    protected TahCustomerInfoModel(Parcel in) {
        this.name = in.readString();
        this.email = in.readString();
        this.city = in.readString();
        this.contactNo = in.readString();
        this.pincode = in.readString();
        this.address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(city);
        dest.writeString(contactNo);
        dest.writeString(pincode);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TahCustomerInfoModel> CREATOR = new Creator<TahCustomerInfoModel>() {
        @Override
        public TahCustomerInfoModel createFromParcel(Parcel in) {
            return new TahCustomerInfoModel(in);
        }

        @Override
        public TahCustomerInfoModel[] newArray(int size) {
            return new TahCustomerInfoModel[size];
        }
    };

    /**
     * May be null when the source had no pincode.
     */
    public String getPincode() {
        return pincode;
    }
}
