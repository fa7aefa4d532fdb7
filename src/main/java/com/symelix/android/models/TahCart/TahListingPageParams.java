/*
 * Holds a listing page title and an Object-valued parameter map, and parcels them as title, then
 * map.
 */
package com.symelix.android.models.TahCart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class TahListingPageParams implements Parcelable {

    private final String title;
    private final HashMap<String, Object> params;

    protected TahListingPageParams(Parcel in) {
        this.title = in.readString();
        // The raw cast is unchecked; the map's values come back as the types writeValue recorded,
        // and a null map stays null.
        this.params = (HashMap) in.readValue(HashMap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same order the constructor reads: title first, then params.
        dest.writeString(title);
        dest.writeValue(params);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TahListingPageParams> CREATOR = new Creator<TahListingPageParams>() {
        @Override
        public TahListingPageParams createFromParcel(Parcel in) {
            return new TahListingPageParams(in);
        }

        @Override
        public TahListingPageParams[] newArray(int size) {
            return new TahListingPageParams[size];
        }
    };
}
