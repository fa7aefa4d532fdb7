/*
 * Wraps a store pickup search reply: a success flag, the search result entries, the matching
 * stores, an error text and a StorePickupFlags block. Gson fills it from JSON. In a Parcel, the
 * constructor must read the five values in exactly the order writeToParcel writes them.
 */
package com.symelix.android.mvvm.storepickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StorePickupResponse implements Parcelable {
    @SerializedName("code")
    boolean success;
    @SerializedName("search_result")
    private ArrayList<StorePickupSearchResult> searchResults;

    @SerializedName("stores")
    private ArrayList<Store> stores;

    @SerializedName("error")
    private String error;
    /**
     * This field is unannotated, so Gson reads it from a JSON key named flags.
     */
    private StorePickupFlags flags;

    protected StorePickupResponse(Parcel in) {
        success = in.readByte() != 0;
        // createTypedArrayList returns null when writeTypedList was given a null list, so both
        // lists can still be null after a round trip.
        searchResults = in.createTypedArrayList(StorePickupSearchResult.CREATOR);
        stores = in.createTypedArrayList(Store.CREATOR);
        error = in.readString();
        flags = in.readParcelable(StorePickupFlags.class.getClassLoader());
    }

    public static final Creator<StorePickupResponse> CREATOR = new Creator<StorePickupResponse>() {
        @Override
        public StorePickupResponse createFromParcel(Parcel in) {
            return new StorePickupResponse(in);
        }

        @Override
        public StorePickupResponse[] newArray(int size) {
            return new StorePickupResponse[size];
        }
    };

    public ArrayList<StorePickupSearchResult> getSearchResults() {
        return searchResults;
    }


    public ArrayList<Store> getStores() {
        return stores;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public StorePickupFlags getFlags() {
        return flags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeTypedList(searchResults);
        dest.writeTypedList(stores);
        dest.writeString(error);
        // this.flags is the field, while the bare flags is the write-flags argument passed on to
        // the nested object. writeParcelable also records the class name, which readParcelable
        // resolves with the StorePickupFlags class loader.
        dest.writeParcelable(this.flags, flags);
    }
}
