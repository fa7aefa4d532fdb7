/*
 * Parcelable pair of names for one gift-card type. The fields are declared with short_name first,
 * but both the constructor and writeToParcel use name, then short_name. What must match is the
 * parcel order shared by those two methods, not the declaration order.
 */
package com.symelix.android.models.GiftCardModel;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftCardTypes implements Parcelable {
    public String short_name;
    public String name;

    protected GiftCardTypes(Parcel in) {
        name = in.readString();
        short_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(short_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftCardTypes> CREATOR = new Creator<GiftCardTypes>() {
        @Override
        public GiftCardTypes createFromParcel(Parcel in) {
            return new GiftCardTypes(in);
        }

        @Override
        public GiftCardTypes[] newArray(int size) {
            return new GiftCardTypes[size];
        }
    };
}
