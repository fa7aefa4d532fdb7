/*
 * Address record holding a name, contacts, timing, a directions link and a try-at-store flag. Gson
 * maps it from JSON, and it is passed between Android components as a Parcelable; it is also
 * marked Serializable. It has no public constructor, so instances come from Gson or from a Parcel
 * through CREATOR, and only some fields have getters.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressInfo implements Serializable, Parcelable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("contact_no")
    private String contactNo;
    @Expose
    @SerializedName("pincode")
    private String pincode;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("timing")
    private String timing;
    @Expose
    @SerializedName("direction_url")
    private String directionUrl;
    /**
     * Final with no setter: only the parcel constructor or reflective deserialization assigns it.
     */
    @Expose
    @SerializedName("try_at_store")
    private final boolean tryAtStore;

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving one line on either side
     * shifts every later field.
     */
    protected AddressInfo(Parcel in) {
        name = in.readString();
        email = in.readString();
        city = in.readString();
        contactNo = in.readString();
        pincode = in.readString();
        address = in.readString();
        timing = in.readString();
        directionUrl = in.readString();
        // One byte carries the boolean; any nonzero byte reads as true, and writeToParcel writes 1
        // or 0.
        tryAtStore = in.readByte() != 0;
    }

    /**
     * Lets the framework rebuild instances from a Parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel in) {
            return new AddressInfo(in);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getDirectionUrl() {
        return directionUrl;
    }

    public String getName() {
        return name;
    }

    public String getPincode() {
        return pincode;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getTiming() {
        return timing;
    }

    public boolean isTryAtStore() {
        return tryAtStore;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null, so unset strings round-trip as null.
        parcel.writeString(name);
        parcel.writeString(email);
        parcel.writeString(city);
        parcel.writeString(contactNo);
        parcel.writeString(pincode);
        parcel.writeString(address);
        parcel.writeString(timing);
        parcel.writeString(directionUrl);
        parcel.writeByte((byte) (tryAtStore ? 1 : 0));
    }
}
