/*
 * Holds a store's id, name, address, hours and map URL as strings and carries them through an
 * Android Parcel. Instances are built only from a Parcel, through CREATOR, and writeToParcel
 * writes the five fields in the order the constructor reads them.
 */
package com.symelix.android.Models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreModel implements Parcelable {
    private String id;
    private String name;
    private String address;
    private String hours;
    private String map_url;

    /**
     * Reads the fields in the exact order writeToParcel writes them, so reordering either side
     * shifts values into the wrong fields.
     */
    protected StoreModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        hours = in.readString();
        map_url = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public String getHours() {
        return hours;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMapUrl() {
        return map_url;
    }

    public static final Creator<StoreModel> CREATOR = new Creator<StoreModel>() {
        @Override
        public StoreModel createFromParcel(Parcel in) {
            return new StoreModel(in);
        }

        @Override
        public StoreModel[] newArray(int size) {
            return new StoreModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero flags the parcel as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(address);
        parcel.writeString(hours);
        parcel.writeString(map_url);
    }
}
