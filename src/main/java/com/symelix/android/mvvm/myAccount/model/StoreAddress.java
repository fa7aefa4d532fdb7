/*
 * Carries a store's name, address and working-hours text as decoded by Gson, and moves them
 * through a Parcel with type-tagged values so that nulls survive. writeToParcel and the Parcel
 * constructor must handle the three strings in the same order. The class declares no getters.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreAddress implements Serializable, Parcelable {

    @SerializedName("store_name")
    @Expose
    private String storeName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("store_working_time")
    @Expose
    private String storeWorkingTime;

    protected StoreAddress(Parcel in) {
        storeName = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        storeWorkingTime = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<StoreAddress> CREATOR = new Creator<StoreAddress>() {
        @Override
        public StoreAddress createFromParcel(Parcel in) {
            return new StoreAddress(in);
        }

        @Override
        public StoreAddress[] newArray(int size) {
            return new StoreAddress[size];
        }
    };

    /**
     * The order here, name then address then working time, is the order the Parcel constructor
     * reads back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(storeName);
        dest.writeValue(address);
        dest.writeValue(storeWorkingTime);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public StoreAddress() {
    }


}
