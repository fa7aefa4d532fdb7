/*
 * Carries an availability message and day and hour differences for one SKU, and supports both
 * Parcel and Java serialization. The two Integer fields are boxed so they can be null, and
 * writeToParcel turns a null into -1 because a Parcel int has no null.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DateListModel implements Parcelable, Serializable {

    public String sku;
    public String availability_message;
    /**
     * Stays null until assigned.
     */
    public Integer tat_days_diff = null;
    public Integer tat_hours_diff = null;

    protected DateListModel(Parcel in) {
        sku = in.readString();
        availability_message = in.readString();
        // Boxes whatever int was stored into the field; for a null written as -1, that value is
        // -1.
        tat_days_diff = in.readInt();
        tat_hours_diff = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sku);
        dest.writeString(availability_message);
        // Example: a null tat_days_diff writes -1, and a tat_days_diff of 2 writes 2.
        dest.writeInt(tat_days_diff == null ? -1 : tat_days_diff);
        dest.writeInt(tat_hours_diff == null ? -1 : tat_hours_diff);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DateListModel> CREATOR = new Creator<DateListModel>() {
        @Override
        public DateListModel createFromParcel(Parcel in) {
            return new DateListModel(in);
        }

        @Override
        public DateListModel[] newArray(int size) {
            return new DateListModel[size];
        }
    };
}
