/*
 * Represents one search-landing entry: a title, a type string and a map of string parameters,
 * filled from JSON by Gson and passed across an Android Parcel. The title and type are plain
 * strings. The parameter map goes through Parcel's generic writeValue and readValue, so no
 * map-specific code is needed.
 */
package com.symelix.android.models.SearchLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Items implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("params")
    @Expose
    private HashMap<String, String> params;
    @SerializedName("type")
    @Expose
    private String type;

    public Items() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeValue tags the map with its type before the entries, and readValue uses that tag to
        // rebuild a HashMap. A null map comes back as null. The cast in the constructor takes the
        // keys and values to be strings, as the field declares.
        dest.writeValue(this.params);
        dest.writeString(this.type);
    }

    protected Items(Parcel in) {
        this.title = in.readString();
        this.params = (HashMap<String, String>) in.readValue(HashMap.class.getClassLoader());
        this.type = in.readString();
    }

    public static final Creator<Items> CREATOR = new Creator<Items>() {
        @Override
        public Items createFromParcel(Parcel source) {
            return new Items(source);
        }

        @Override
        public Items[] newArray(int size) {
            return new Items[size];
        }
    };
}
