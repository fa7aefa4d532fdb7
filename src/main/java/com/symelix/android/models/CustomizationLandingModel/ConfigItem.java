/*
 * Parcelable holder for a title, a list of strings and a list of integers, flattened into a Parcel
 * so it can pass between Android components. writeToParcel emits the title, then a presence byte
 * and the values list, then the same pair for range. The Parcel constructor reads them back in
 * exactly that order, so the two methods must change together.
 */
package com.symelix.android.models.CustomizationLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ConfigItem implements Parcelable {
    private String title;
    private ArrayList<String> values;
    private ArrayList<Integer> range;

    protected ConfigItem(Parcel in) {
        title = in.readString();
        // A byte of 0x01 means a list follows; any other byte leaves the field null. A null list
        // and an empty list therefore stay distinct after a round trip.
        if (in.readByte() == 0x01) {
            values = new ArrayList<String>();
            in.readList(values, String.class.getClassLoader());
        } else {
            values = null;
        }
        if (in.readByte() == 0x01) {
            range = new ArrayList<Integer>();
            in.readList(range, Integer.class.getClassLoader());
        } else {
            range = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        if (values == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(values);
        }
        if (range == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(range);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConfigItem> CREATOR = new Creator<ConfigItem>() {
        @Override
        public ConfigItem createFromParcel(Parcel in) {
            return new ConfigItem(in);
        }

        @Override
        public ConfigItem[] newArray(int size) {
            return new ConfigItem[size];
        }
    };
}
