/*
 * Holds a list of string options plus the selected entry. It is parcelable, with the list written
 * first and the selected string second.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TitleModel implements Parcelable {

    protected TitleModel(Parcel in) {
        // createStringArrayList returns null when writeStringList was given null, so list may be
        // null after unparceling. The fields being declared below the constructor does not affect
        // this order.
        list = in.createStringArrayList();
        selected = in.readString();
    }

    public static final Creator<TitleModel> CREATOR = new Creator<TitleModel>() {
        @Override
        public TitleModel createFromParcel(Parcel in) {
            return new TitleModel(in);
        }

        @Override
        public TitleModel[] newArray(int size) {
            return new TitleModel[size];
        }
    };

    public ArrayList<String> list;
    public String selected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the constructor: string list first, then selected.
        dest.writeStringList(list);
        dest.writeString(selected);
    }
}
