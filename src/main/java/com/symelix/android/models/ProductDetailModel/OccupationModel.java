/*
 * Holds a list of occupation choices and the selected one, and parcels them list first, then the
 * selection.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OccupationModel implements Parcelable {

    public String selected;
    public ArrayList<String> list;

    protected OccupationModel(Parcel in) {
        // The list is read before selected because writeToParcel wrote it first; reading selected
        // first would misalign both values.
        list = in.createStringArrayList();
        selected = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(list);
        dest.writeString(selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OccupationModel> CREATOR = new Creator<OccupationModel>() {
        @Override
        public OccupationModel createFromParcel(Parcel in) {
            return new OccupationModel(in);
        }

        @Override
        public OccupationModel[] newArray(int size) {
            return new OccupationModel[size];
        }
    };
}
