/*
 * Describes one sort option with a title, a param value and selection flags, and carries it across
 * a Parcel as one flag byte followed by two strings.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SortinglistModel implements Parcelable, Serializable {


    public Boolean selection;
    public Boolean selected;
    public String title;
    public String param;

    protected SortinglistModel(Parcel in) {
        // Any non-zero byte becomes true, so selected is never null after unparcelling, while
        // selection stays null because the Parcel does not carry it.
        selected = in.readByte() != 0;
        title = in.readString();
        param = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null selected is written as false. The
        // selection field is not written.
        dest.writeByte((byte) (Boolean.TRUE.equals(selected) ? 1 : 0));
        dest.writeString(title);
        dest.writeString(param);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SortinglistModel> CREATOR = new Creator<SortinglistModel>() {
        @Override
        public SortinglistModel createFromParcel(Parcel in) {
            return new SortinglistModel(in);
        }

        @Override
        public SortinglistModel[] newArray(int size) {
            return new SortinglistModel[size];
        }
    };

}
