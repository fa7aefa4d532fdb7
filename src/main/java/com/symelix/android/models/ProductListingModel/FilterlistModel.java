/*
 * Describes one filter group: a title, a code, a selected flag, its FilterOptionsModel list and an
 * option count. The Parcel form holds the two strings, the flag byte, the options list and the
 * count, and the constructor reads them back in that sequence.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterlistModel implements Parcelable, Serializable {

    public String title;
    public String code;
    public ArrayList<FilterOptionsModel> available_options;
    public Boolean selected;
    /**
     * Kept as its own int; nothing in this class ties it to available_options.size().
     */
    public int option_count;

    protected FilterlistModel(Parcel in) {
        title = in.readString();
        code = in.readString();
        selected = in.readByte() != 0;
        // Each option is rebuilt through FilterOptionsModel.CREATOR; a null list that was written
        // comes back as null.
        available_options = in.createTypedArrayList(FilterOptionsModel.CREATOR);
        option_count = in.readInt();
    }

    public static final Creator<FilterlistModel> CREATOR = new Creator<FilterlistModel>() {
        @Override
        public FilterlistModel createFromParcel(Parcel in) {
            return new FilterlistModel(in);
        }

        @Override
        public FilterlistModel[] newArray(int size) {
            return new FilterlistModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(code);
        // selected is unboxed here, so it must be non-null when this runs.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeTypedList(available_options);
        dest.writeInt(option_count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
