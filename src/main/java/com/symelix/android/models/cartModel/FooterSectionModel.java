/*
 * Parcelable footer section holding a heading, a column count and a grid of string rows.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FooterSectionModel implements Parcelable {
    public String heading;
    public int column_count;
    public ArrayList<ArrayList<String>> rows;

    /**
     * The parcel carries just heading then column_count, matching writeToParcel's order; rows
     * never enters the parcel, so a copy created through CREATOR starts with rows null.
     */
    protected FooterSectionModel(Parcel in) {
        heading = in.readString();
        column_count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(heading);
        dest.writeInt(column_count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FooterSectionModel> CREATOR = new Creator<FooterSectionModel>() {
        @Override
        public FooterSectionModel createFromParcel(Parcel in) {
            return new FooterSectionModel(in);
        }

        @Override
        public FooterSectionModel[] newArray(int size) {
            return new FooterSectionModel[size];
        }
    };
}
