/*
 * Describes one pickup store as Gson reads it from a store list response, and lets Android pass it
 * between components as a Parcelable. The Parcel constructor and writeToParcel handle the same
 * thirteen fields in one fixed order. CREATOR is what typed lists in the response classes use to
 * rebuild each store.
 */
package com.symelix.android.mvvm.storepickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Store implements Parcelable {

    @SerializedName("store_name")
    private String name;

    @SerializedName("store_state")
    private String state;

    @SerializedName("store_area")
    private String area;

    @SerializedName("store_map_url")
    private String mapUrl;

    @SerializedName("store_street1")
    private String street1;

    @SerializedName("store_street2")
    private String street2;

    @SerializedName("city_name")
    private String cityName;

    /**
     * The JSON key id maps here; like hours and mapUrl it has no getter, but it still travels
     * through the parcel.
     */
    @SerializedName("id")
    private int storeId;

    @SerializedName("store_pincode")
    private String pincode;

    @SerializedName("store_phone")
    private String phone;

    @SerializedName("store_hours")
    private String hours;

    /**
     * Boxed, so a response without distance leaves it null instead of 0; callers of getDistance
     * need to handle null.
     */
    @SerializedName("distance")
    private Float distance;

    /**
     * A response without erp_location_id leaves this int at 0.
     */
    @SerializedName("erp_location_id")
    private int erpLocationId;

    /**
     * The order runs strings from name through cityName, then storeId, then distance, then
     * erpLocationId, and must match writeToParcel.
     */
    protected Store(Parcel in) {
        name = in.readString();
        state = in.readString();
        area = in.readString();
        pincode = in.readString();
        phone = in.readString();
        hours = in.readString();
        mapUrl = in.readString();
        street1 = in.readString();
        street2 = in.readString();
        cityName = in.readString();
        storeId = in.readInt();
        // readValue gives the boxed Float as written, which may be null.
        distance = (Float) in.readValue(Float.class.getClassLoader());
        erpLocationId = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild a Store, including each element that
     * createTypedArrayList restores in the response classes.
     */
    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    public String getCityName() {
        return cityName;
    }

    public Float getDistance() {
        return distance;
    }

    public int getErpLocationId() {
        return erpLocationId;
    }

    public String getArea() {
        return area;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPincode() {
        return pincode;
    }

    public String getState() {
        return state;
    }

    public String getStreet1() {
        return street1;
    }

    public String getStreet2() {
        return street2;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads
        dest.writeString(name);
        dest.writeString(state);
        dest.writeString(area);
        dest.writeString(pincode);
        dest.writeString(phone);
        dest.writeString(hours);
        dest.writeString(mapUrl);
        dest.writeString(street1);
        dest.writeString(street2);
        dest.writeString(cityName);
        dest.writeInt(storeId);
        // writeValue writes a type tag before the value, so a null distance survives the round
        // trip, which writeFloat could not carry.
        dest.writeValue(distance);
        dest.writeInt(erpLocationId);
    }
}
