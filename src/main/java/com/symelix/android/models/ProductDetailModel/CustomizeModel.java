/*
 * Parcelable customization group: a heading, an id, an enabled flag, the selected value and a list
 * of option maps from string to string.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomizeModel implements Parcelable {

    public String heading;
    public String id;
    public boolean enabled;
    public String selected;
    public ArrayList<HashMap<String, String>> options;

    /**
     * Reads heading, id, the enabled byte, selected and options in the order writeToParcel writes them.
     */
    protected CustomizeModel(Parcel in) {
        heading = in.readString();
        id = in.readString();
        enabled = in.readByte() != 0;
        selected = in.readString();
        // writeList stores each map as a generic map value, and readArrayList rebuilds the maps as
        // HashMap instances. The raw list is assigned unchecked, so the keys and values are
        // strings only because strings were written.
        options = in.readArrayList(HashMap.class.getClassLoader());
    }

    public static final Creator<CustomizeModel> CREATOR = new Creator<CustomizeModel>() {
        @Override
        public CustomizeModel createFromParcel(Parcel in) {
            return new CustomizeModel(in);
        }

        @Override
        public CustomizeModel[] newArray(int size) {
            return new CustomizeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(heading);
        dest.writeString(id);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(selected);
        // A null options list is written as a null list and read back as null.
        dest.writeList(options);
    }
}
