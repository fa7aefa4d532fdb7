/*
 * Holds a tag with a name, a type and a map of listing parameters, and is parcelable so
 * ProductDetailModel can carry tags as a flagged list.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class TagsModel implements Parcelable {
    public String name;
    public String type;
    public HashMap<String, String> listing_params;

    protected TagsModel(Parcel in) {
        name = in.readString();
        // The map is restored by readValue and cast unchecked to HashMap<String, String>, so
        // mismatched entry types show up only when entries are used. A null map round-trips as
        // null.
        listing_params = (HashMap<String, String>) in.readValue(HashMap.class.getClassLoader());
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is name, map, type, matching the constructor. The map sits between the two
        // strings, not after them.
        dest.writeString(name);
        dest.writeValue(listing_params);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagsModel> CREATOR = new Creator<TagsModel>() {
        @Override
        public TagsModel createFromParcel(Parcel in) {
            return new TagsModel(in);
        }

        @Override
        public TagsModel[] newArray(int size) {
            return new TagsModel[size];
        }
    };
}
