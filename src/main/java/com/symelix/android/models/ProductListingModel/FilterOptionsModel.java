/*
 * Describes one filter option with a title, label, count and two Boolean flags, parcelled in that
 * order; it is also Serializable. The public no-arg constructor leaves count at 0 and both flags
 * null.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FilterOptionsModel implements Parcelable, Serializable {

    public String title;
    public String label;
    public int count;
    public Boolean selected;
    public Boolean selection;

    public FilterOptionsModel() {

    }

    protected FilterOptionsModel(Parcel in) {
        title = in.readString();
        label = in.readString();
        count = in.readInt();
        // 0 becomes false and any other byte becomes true, so a flag that was null on the writing
        // side comes back as false.
        selected = in.readByte() != 0;
        selection= in.readByte()!=0;
    }

    public static final Creator<FilterOptionsModel> CREATOR = new Creator<FilterOptionsModel>() {
        @Override
        public FilterOptionsModel createFromParcel(Parcel in) {
            return new FilterOptionsModel(in);
        }

        @Override
        public FilterOptionsModel[] newArray(int size) {
            return new FilterOptionsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(label);
        dest.writeInt(count);
        // The null check lets an unset flag write 0 without unboxing; for example, a selected that
        // is null or false writes 0, and true writes 1.
        dest.writeByte((byte) (selected != null && selected ? 1 : 0));
        dest.writeByte((byte) (selection != null && selection ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
