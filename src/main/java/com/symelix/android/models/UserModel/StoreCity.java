/*
 * Groups stores under a city name, with Gson filling storeModelList from the JSON key stores. It
 * can look up one store and list the store names. As a Parcelable it writes the city, then a
 * presence byte and the store list, and the Parcel constructor reads them back in that order.
 */
package com.symelix.android.Models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreCity implements Parcelable {

    @SerializedName("stores")
    private ArrayList<StoreModel> storeModelList;
    private String city;

    /**
     * Reads city before the list to match writeToParcel; a presence byte other than 1 leaves
     * storeModelList null.
     */
    protected StoreCity(Parcel in) {
        city = in.readString();
        byte tmpStoreModelList = in.readByte();
        if (tmpStoreModelList == 1) {
            storeModelList = new ArrayList<StoreModel>();
            in.readList(storeModelList, StoreModel.class.getClassLoader());
        } else {
            storeModelList = null;
        }
    }

    public static final Creator<StoreCity> CREATOR = new Creator<StoreCity>() {
        @Override
        public StoreCity createFromParcel(Parcel in) {
            return new StoreCity(in);
        }

        @Override
        public StoreCity[] newArray(int size) {
            return new StoreCity[size];
        }
    };

    public String getCity() {
        return city;
    }

    /**
     * Returns the first non-null store whose getId() equals the argument ignoring case, or null
     * when no store matches or the list is null.
     */
    public StoreModel findStoreByName(String name) {
        if(this.storeModelList!=null) {
            for (StoreModel store : this.storeModelList) {
                if(store!=null && store.getId().equalsIgnoreCase(name))
                return store;
            }
        }
        return null;
    }

    public ArrayList<StoreModel> getStoreModelList() {
        return storeModelList;
    }

    /**
     * Names come back in list order, so a position here matches a position in getStoreModelList().
     * A null list yields null rather than an empty list.
     */
    public ArrayList<String> getStoreNames(){
        if(storeModelList!=null) {
            ArrayList<String> storeNames = new ArrayList<>();
            for (StoreModel store : this.storeModelList) {
                storeNames.add(store.getName());
            }
            return storeNames;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        if (storeModelList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // writeList writes each element together with its type, which the constructor's
            // readList decodes using StoreModel's class loader.
            dest.writeList(storeModelList);
        }
    }
}
