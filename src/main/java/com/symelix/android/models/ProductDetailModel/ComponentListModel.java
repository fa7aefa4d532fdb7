/*
 * Parcelable text component: a list of strings plus strike-through, bold and separator flags, each
 * flag stored as one byte.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ComponentListModel implements Parcelable {

    public ArrayList<String> value;
    public boolean strike_through;
    public boolean bold;
    public boolean separator;

    protected ComponentListModel(Parcel in) {
        // createStringArrayList returns null when writeStringList was given a null list, so value
        // can be null after the trip.
        value = in.createStringArrayList();
        // Any nonzero byte counts as true. Both sides must keep the flags in the order
        // strike_through, bold, separator.
        strike_through = in.readByte() != 0;
        bold = in.readByte() != 0;
        separator = in.readByte() != 0;
    }

    public static final Creator<ComponentListModel> CREATOR = new Creator<ComponentListModel>() {
        @Override
        public ComponentListModel createFromParcel(Parcel in) {
            return new ComponentListModel(in);
        }

        @Override
        public ComponentListModel[] newArray(int size) {
            return new ComponentListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(value);
        parcel.writeByte((byte) (strike_through ? 1 : 0));
        parcel.writeByte((byte) (bold ? 1 : 0));
        parcel.writeByte((byte) (separator ? 1 : 0));
    }
}
