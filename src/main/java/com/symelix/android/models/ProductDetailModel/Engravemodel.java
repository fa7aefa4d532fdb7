/*
 * Groups a heading with a list of EngraveOptionsModel entries and parcels both. writeTypedList
 * stores each option through its own writeToParcel, and createTypedArrayList rebuilds each one
 * with EngraveOptionsModel.CREATOR, so that class's ordering rules apply to every entry.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Engravemodel implements Parcelable {

    public String heading;
    public ArrayList<EngraveOptionsModel> options;


    protected Engravemodel(Parcel in) {
        heading = in.readString();
        // Must come after the heading read, matching the write order.
        options = in.createTypedArrayList(EngraveOptionsModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(heading);
        dest.writeTypedList(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Engravemodel> CREATOR = new Creator<Engravemodel>() {
        @Override
        public Engravemodel createFromParcel(Parcel in) {
            return new Engravemodel(in);
        }

        @Override
        public Engravemodel[] newArray(int size) {
            return new Engravemodel[size];
        }
    };



}
