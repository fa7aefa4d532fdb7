/*
 * Groups gift-card Items under a type string and parcels them. The type string is written first,
 * then the items as a typed list that Items.CREATOR rebuilds on read, and the constructor reads in
 * that same order.
 */
package com.symelix.android.models.GiftCardModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Gift_Cards implements Parcelable {
    public String type;
    public ArrayList<Items> items;

    protected Gift_Cards(Parcel in) {
        type = in.readString();
        items = in.createTypedArrayList(Items.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns -1 back into
        // null.
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Gift_Cards> CREATOR = new Creator<Gift_Cards>() {
        @Override
        public Gift_Cards createFromParcel(Parcel in) {
            return new Gift_Cards(in);
        }

        @Override
        public Gift_Cards[] newArray(int size) {
            return new Gift_Cards[size];
        }
    };
}
