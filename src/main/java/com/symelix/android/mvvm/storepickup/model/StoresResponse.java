/*
 * Holds a plain store list reply made of a success flag, the stores and a message. Gson reads it
 * from JSON, and it passes through a Parcel in the order success, stores, message.
 */
package com.symelix.android.mvvm.storepickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoresResponse implements Parcelable {
    @SerializedName("code")
    private boolean success;

    @SerializedName("stores")
    private ArrayList<Store> stores;

    @SerializedName("message")
    private String message;

    protected StoresResponse(Parcel in) {
        success = in.readByte() != 0;
        // Each store is rebuilt with Store.CREATOR; a list written as null reads back as null.
        stores = in.createTypedArrayList(Store.CREATOR);
        message = in.readString();
    }

    public static final Creator<StoresResponse> CREATOR = new Creator<StoresResponse>() {
        @Override
        public StoresResponse createFromParcel(Parcel in) {
            return new StoresResponse(in);
        }

        @Override
        public StoresResponse[] newArray(int size) {
            return new StoresResponse[size];
        }
    };

    public ArrayList<Store> getStores() {
        return stores;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 or 0, and the constructor reads any nonzero byte as
        // true.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeTypedList(stores);
        dest.writeString(message);
    }
}
