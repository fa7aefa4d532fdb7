/*
 * Parcelable filter definition: a product string, a label and a list of string values. The two
 * strings are written first with writeString, then a presence byte and the list. The constructor
 * reads them back in that order.
 */
package com.symelix.android.models.CustomizationLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FilterItem implements Parcelable {
    private String product;
    private String label;
    private ArrayList<String> values;

    protected FilterItem(Parcel in) {
        product = in.readString();
        label = in.readString();
        // 0x01 means values follows; otherwise values stays null, which keeps null distinct from
        // an empty list.
        if (in.readByte() == 0x01) {
            values = new ArrayList<String>();
            in.readList(values, String.class.getClassLoader());
        } else {
            values = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(product);
        dest.writeString(label);
        if (values == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList stores the list size and then each string through writeValue.
            dest.writeList(values);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
        @Override
        public FilterItem createFromParcel(Parcel in) {
            return new FilterItem(in);
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };
}
