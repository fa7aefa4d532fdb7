/*
 * Holds a list of integer filter values and a sort string, mapped by Gson to the JSON keys filter
 * and sort, and parcels both.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShayaListingParams implements Parcelable {


    @SerializedName("filter")
    @Expose
    public ArrayList<Integer> filter = null;
    @SerializedName("sort")
    @Expose
    public String sort;

    protected ShayaListingParams(Parcel in) {
        // Allocated before readList appends into it, so an unparcelled object never has a null
        // filter list.
        filter = new ArrayList<Integer>();
        in.readList(filter, Integer.class.getClassLoader());
        // readValue pairs with writeValue, which writes a type tag first, so a null sort survives
        // the round trip.
        sort = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(filter);
        dest.writeValue(sort);
    }

    public static final Creator<ShayaListingParams> CREATOR = new Creator<ShayaListingParams>() {
        @Override
        public ShayaListingParams createFromParcel(Parcel in) {
            return new ShayaListingParams(in);
        }

        @Override
        public ShayaListingParams[] newArray(int size) {
            return new ShayaListingParams[size];
        }
    };

    public ShayaListingParams() {

    }

    public ArrayList<Integer> getFilter() {
        return filter;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
