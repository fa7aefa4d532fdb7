/*
 * Parcelable product configuration: a Products value, a list of ConfigItem options and a list of
 * FilterItem filters. Products goes through writeValue and readValue, which record its class and
 * so handle null on their own. The two lists use an explicit presence byte instead. The
 * constructor mirrors writeToParcel field for field.
 */
package com.symelix.android.models.CustomizationLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CustomizationProductConfig implements Parcelable {
    private Products products;
    private ArrayList<ConfigItem> config;
    private ArrayList<FilterItem> filters;

    protected CustomizationProductConfig(Parcel in) {
        // readValue uses the Products class loader to find its CREATOR; a null that was written
        // comes back null.
        products = (Products) in.readValue(Products.class.getClassLoader());
        // 0x01 means config follows; any other byte means null. The filters flag is read only
        // after the whole config list has been consumed.
        if (in.readByte() == 0x01) {
            config = new ArrayList<ConfigItem>();
            in.readList(config, ConfigItem.class.getClassLoader());
        } else {
            config = null;
        }
        if (in.readByte() == 0x01) {
            filters = new ArrayList<FilterItem>();
            in.readList(filters, FilterItem.class.getClassLoader());
        } else {
            filters = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(products);
        if (config == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(config);
        }
        if (filters == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(filters);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomizationProductConfig> CREATOR = new Creator<CustomizationProductConfig>() {
        @Override
        public CustomizationProductConfig createFromParcel(Parcel in) {
            return new CustomizationProductConfig(in);
        }

        @Override
        public CustomizationProductConfig[] newArray(int size) {
            return new CustomizationProductConfig[size];
        }
    };
}
