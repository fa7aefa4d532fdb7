/*
 * Carries a listing response that Gson fills from JSON, holding the listing data and a list of
 * integer filter keys. It implements Parcelable so the data can be passed between Android
 * components. CREATOR rebuilds an instance through the protected constructor, which reads back the
 * single value that writeToParcel wrote.
 */
package com.symelix.android.mvvm.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.mvvm.shaya.model.listing.Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterListingModel implements Parcelable {
    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("filter_key")
    @Expose
    private ArrayList<Integer> filterKeys;

    protected FilterListingModel(Parcel in) {
        // Uses the class loader of Data so readValue can rebuild a Data object. Parcels are read
        // in the order they were written, so this must match writeToParcel value for value.
        data = (Data) in.readValue(Data.class.getClassLoader());

    }

    /**
     * Gson uses this no-arg form and then sets the annotated fields from the JSON keys "data" and
     * "filter_key".
     */
    public FilterListingModel() {
    }

    public Data getData() {
        return data;
    }

    public ArrayList<Integer> getFilterKeys() {
        return filterKeys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only data, so this and the parcel constructor are the two places to change
        // together when another field must survive a parcel.
        dest.writeValue(data);
    }

    public static final Parcelable.Creator<FilterListingModel> CREATOR = new Parcelable.Creator<FilterListingModel>() {
        @Override
        public FilterListingModel createFromParcel(Parcel in) {
            return new FilterListingModel(in);
        }

        @Override
        public FilterListingModel[] newArray(int size) {
            return new FilterListingModel[size];
        }
    };
}
