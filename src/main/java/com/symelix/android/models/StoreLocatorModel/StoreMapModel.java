/*
 * Describes one store with its address, coordinates, contact numbers, timing and display data, so
 * that a list of stores can be sorted by distance and passed between Android components.
 * writeToParcel and the Parcel constructor handle the same fields in the same order, and CREATOR
 * hands the Parcel constructor to the framework. compareTo orders stores by
 * distanceFromLocationFloat, which callers must fill in before sorting.
 */
package com.symelix.android.models.StoreLocatorModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class StoreMapModel implements Parcelable, Comparable<StoreMapModel> {

    public String store_timing;
    public String id;
    public String name;
    public String lat;
    public String pincode;
    public String lon;
    public String title;
    public String map_url;
    public String city;
    public String[] phones;
    public String[] available_sizes;
    public String street;

    /**
     * Text form of the distance, which is parceled, unlike the float below.
     */
    public String distanceFromLocation;

    /**
     * Sort key for compareTo; it is not parceled, so a copy rebuilt from a Parcel starts at 0.0f.
     */
    public float distanceFromLocationFloat;
    public String image;

    public int getInventoryLocationIds() {
        return inventory_location_ids;
    }

    private int inventory_location_ids;
    private HashMap<String, Object> params;
    private String screen_title;

    public StoreMapModel() {
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back. phones and
     * available_sizes go as string arrays, and params goes as a generic value, so a null map
     * round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.store_timing);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.lat);
        dest.writeString(this.pincode);
        dest.writeString(this.lon);
        dest.writeString(this.title);
        dest.writeString(this.map_url);
        dest.writeString(this.city);
        dest.writeStringArray(this.phones);
        dest.writeStringArray(this.available_sizes);
        dest.writeString(this.street);
        dest.writeString(this.distanceFromLocation);
        dest.writeString(this.image);
        dest.writeInt(inventory_location_ids);
        dest.writeValue(this.params);
        dest.writeString(this.screen_title);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, so moving one read shifts every later field
     * onto the wrong data.
     */
    protected StoreMapModel(Parcel in) {
        this.store_timing = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.lat = in.readString();
        this.pincode = in.readString();
        this.lon = in.readString();
        this.title = in.readString();
        this.map_url = in.readString();
        this.city = in.readString();
        this.phones = in.createStringArray();
        this.available_sizes = in.createStringArray();
        this.street = in.readString();
        this.distanceFromLocation = in.readString();
        this.image = in.readString();
        inventory_location_ids = in.readInt();
        // readValue returns Object, so the map is cast unchecked, and its values come back as
        // whatever types writeValue recorded.
        this.params = (HashMap<String, Object>) in.readValue(HashMap.class.getClassLoader());
        this.screen_title = in.readString();

    }

    public static final Parcelable.Creator<StoreMapModel> CREATOR = new Parcelable.Creator<StoreMapModel>() {
        @Override
        public StoreMapModel createFromParcel(Parcel source) {
            return new StoreMapModel(source);
        }

        @Override
        public StoreMapModel[] newArray(int size) {
            return new StoreMapModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(StoreMapModel o) {
        return Float.compare(this.distanceFromLocationFloat, o.distanceFromLocationFloat);
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getScreenTitle() {
        return screen_title;
    }
}
