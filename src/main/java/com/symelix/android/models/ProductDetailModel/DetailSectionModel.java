/*
 * Parcelable table section: a heading, a two-dimensional String array of rows, and a column count
 * kept as its own int.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailSectionModel implements Parcelable {

    public String heading;
    public String rows[][];
    public int column_count;

    protected DetailSectionModel(Parcel in) {
        // The whole rows array goes through Java serialization and is cast back. It is read first
        // because writeToParcel writes it first, ahead of the heading.
        rows = (String[][]) in.readSerializable();
        heading = in.readString();
        column_count = in.readInt();
    }

    public static final Creator<DetailSectionModel> CREATOR = new Creator<DetailSectionModel>() {
        @Override
        public DetailSectionModel createFromParcel(Parcel in) {
            return new DetailSectionModel(in);
        }

        @Override
        public DetailSectionModel[] newArray(int size) {
            return new DetailSectionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(rows);
        parcel.writeString(heading);
        parcel.writeInt(column_count);
    }
}
