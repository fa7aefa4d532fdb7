/*
 * Holds a user's saved addresses together with lookup tables for shipping and billing countries,
 * regions per country, default countries and name titles, and moves them across Android parcels.
 * Each map is written as a count followed by that many key and value pairs, and the constructor
 * reads them back in the same sequence. Both sides keep one order: addresses, shipping countries,
 * shipping regions, shipping default, billing countries, billing regions, billing default, name
 * titles.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddressBookModel implements Parcelable {

    public ArrayList<UserAddress> addresses;
    public HashMap<String, String> shipping_countries;
    public HashMap<String, ArrayList<String>> shipping_regions;
    public String shipping_country_default;
    public HashMap<String, String> billing_countries;
    public HashMap<String, ArrayList<String>> billing_regions;
    public String billing_country_default;
    public HashMap<String, String> name_title;

    protected AddressBookModel(Parcel in) {
        // The typed list is rebuilt through UserAddress.CREATOR, matching writeTypedList in
        // writeToParcel.
        addresses = in.createTypedArrayList(UserAddress.CREATOR);
        // Entry count for shipping_countries; for example a count of 2 makes the loop read four
        // strings, a key then its value, twice.
        int size = in.readInt();
        shipping_countries = new HashMap<String, String>();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            shipping_countries.put(key, value);
        }
        size = in.readInt();
        shipping_regions = new HashMap<String, ArrayList<String>>();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            // Each region value is read as a whole string list, so a key written with two regions
            // comes back with a two-element list.
            ArrayList<String> value = in.createStringArrayList();
            shipping_regions.put(key, value);
        }
        // The default country sits between the shipping maps and the billing maps in the parcel,
        // so it must be read at this point.
        shipping_country_default = in.readString();
        size = in.readInt();
        billing_countries = new HashMap<String, String>();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            billing_countries.put(key, value);
        }
        size = in.readInt();
        billing_regions = new HashMap<String, ArrayList<String>>();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            ArrayList<String> value = in.createStringArrayList();
            billing_regions.put(key, value);
        }
        billing_country_default = in.readString();
        size = in.readInt();
        // A new HashMap is built for each map even when the count is 0, so every map is non-null
        // after unparceling.
        name_title = new HashMap<String, String>();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            name_title.put(key, value);
        }
    }

    public static final Creator<AddressBookModel> CREATOR = new Creator<AddressBookModel>() {
        @Override
        public AddressBookModel createFromParcel(Parcel in) {
            return new AddressBookModel(in);
        }

        @Override
        public AddressBookModel[] newArray(int size) {
            return new AddressBookModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(addresses);
        // size() is called on each map, so all maps must be non-null before parceling; maps built
        // by the constructor above always are.
        dest.writeInt(shipping_countries.size());
        // HashMap iteration order is unspecified, but readback does not depend on it because each
        // key travels next to its value.
        for (Map.Entry<String, String> entry : shipping_countries.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeInt(shipping_regions.size());
        for (Map.Entry<String, ArrayList<String>> entry : shipping_regions.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeStringList(entry.getValue());
        }
        dest.writeString(shipping_country_default);
        dest.writeInt(billing_countries.size());
        for (Map.Entry<String, String> entry : billing_countries.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeInt(billing_regions.size());
        for (Map.Entry<String, ArrayList<String>> entry : billing_regions.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeStringList(entry.getValue());
        }
        dest.writeString(billing_country_default);
        dest.writeInt(name_title.size());
        for (Map.Entry<String, String> entry : name_title.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }
}
