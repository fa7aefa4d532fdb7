/*
 * Wraps store search output for a listing: an error string, a list of StorePickupSearchResult
 * items and a StorePickupFlags object. ProductListModel parcels it as a nested Parcelable, and the
 * three fields travel in the order error, results, flags.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.mvvm.storepickup.model.StorePickupFlags;
import com.symelix.android.mvvm.storepickup.model.StorePickupSearchResult;

import java.util.ArrayList;

public class StoreListingModel implements Parcelable {

    /**
     * Read and written only by the Parcel methods in this class; no getter exposes it.
     */
    private String error;
    private ArrayList<StorePickupSearchResult> search_result;
    private StorePickupFlags events;

    protected StoreListingModel(Parcel in) {
        error = in.readString();
        // Uses the result class's CREATOR, so each element is rebuilt by that class's own Parcel
        // constructor; a list written as null reads back as null.
        search_result = in.createTypedArrayList(StorePickupSearchResult.CREATOR);
        events = in.readParcelable(StorePickupFlags.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(error);
        dest.writeTypedList(search_result);
        dest.writeParcelable(events, flags);
    }

    public static final Creator<StoreListingModel> CREATOR = new Creator<StoreListingModel>() {
        @Override
        public StoreListingModel createFromParcel(Parcel in) {
            return new StoreListingModel(in);
        }

        @Override
        public StoreListingModel[] newArray(int size) {
            return new StoreListingModel[size];
        }
    };

    public StorePickupFlags getEvents() {
        return events;
    }

    public ArrayList<StorePickupSearchResult> getSearchResult() {
        return search_result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
