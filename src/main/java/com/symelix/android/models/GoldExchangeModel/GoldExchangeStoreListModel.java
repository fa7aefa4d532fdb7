/*
 * Parcelable store record holding timing, id, latitude and longitude, pincode, title, city, phone
 * numbers, street, a distance string and an image. Every field is a String except the phones
 * array. The constructor and writeToParcel both handle the fields in declaration order and must
 * stay aligned, or later fields read shifted values. Coordinates and distance are kept as text, so
 * any numeric use has to parse them first.
 */
package com.symelix.android.models.GoldExchangeModel;

import android.os.Parcel;
import android.os.Parcelable;

public class GoldExchangeStoreListModel implements Parcelable {

    public String store_timing;
    public String id;
    public String lat;
    public String pincode;
    public String lon;
    public String title;
    public String city;
    public String[] phones;
    public String street;
    public String distanceFromLocation;
    public String image;

    protected GoldExchangeStoreListModel(Parcel in) {
        store_timing = in.readString();
        id = in.readString();
        lat = in.readString();
        pincode = in.readString();
        lon = in.readString();
        title = in.readString();
        city = in.readString();
        // createStringArray mirrors writeStringArray: a length prefix, then each string, with a
        // null array restored as null.
        phones = in.createStringArray();
        street = in.readString();
        distanceFromLocation = in.readString();
        image = in.readString();
    }

    public static final Creator<GoldExchangeStoreListModel> CREATOR = new Creator<GoldExchangeStoreListModel>() {
        @Override
        public GoldExchangeStoreListModel createFromParcel(Parcel in) {
            return new GoldExchangeStoreListModel(in);
        }

        @Override
        public GoldExchangeStoreListModel[] newArray(int size) {
            return new GoldExchangeStoreListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(store_timing);
        dest.writeString(id);
        dest.writeString(lat);
        dest.writeString(pincode);
        dest.writeString(lon);
        dest.writeString(title);
        dest.writeString(city);
        dest.writeStringArray(phones);
        dest.writeString(street);
        dest.writeString(distanceFromLocation);
        dest.writeString(image);
    }
}
