/*
 * Parcelable titled list of string values. writeToParcel writes the title, then a presence byte
 * and the list, and the constructor reads them in the same order.
 */
package com.symelix.android.models.CustomizationLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Products implements Parcelable {
    private String title;
    private ArrayList<String> values;

    protected Products(Parcel in) {
        title = in.readString();
        // 0x01 means the list follows; any other byte leaves values null, so null and empty remain
        // distinct.
        if (in.readByte() == 0x01) {
            values = new ArrayList<String>();
            in.readList(values, String.class.getClassLoader());
        } else {
            values = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        if (values == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList stores the list size, then each string through writeValue.
            dest.writeList(values);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Products> CREATOR = new Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel in) {
            return new Products(in);
        }

        @Override
        public Products[] newArray(int size) {
            return new Products[size];
        }
    };
}
