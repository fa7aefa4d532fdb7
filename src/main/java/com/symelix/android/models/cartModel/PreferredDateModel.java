/*
 * Describes one delivery date choice with its display text, raw date, list of time slots and a
 * selection flag, and the Gson names map JSON keys onto the public fields. writeToParcel writes
 * formattedDate, preferredDeliveryDate, the typed slot list and then one flag byte, and the Parcel
 * constructor reads them in that same order.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PreferredDateModel implements Parcelable {
    public static final Creator<PreferredDateModel> CREATOR = new Creator<PreferredDateModel>() {
        @Override
        public PreferredDateModel createFromParcel(Parcel in) {
            return new PreferredDateModel(in);
        }

        @Override
        public PreferredDateModel[] newArray(int size) {
            return new PreferredDateModel[size];
        }
    };
    @SerializedName("preferred_delivery_date")
    public String preferredDeliveryDate;
    @SerializedName("slots")
    public ArrayList<TimeSlotsModel> timeSlotsList;
    @SerializedName("is_selected")
    public Boolean isSelected;
    @SerializedName("formatted_date")
    public String formattedDate;


    protected PreferredDateModel(Parcel in) {
        formattedDate = in.readString();
        preferredDeliveryDate = in.readString();
        timeSlotsList = in.createTypedArrayList(TimeSlotsModel.CREATOR);
        // A null isSelected is written as 0 and so comes back as false, never null; for example, a
        // date parsed without "is_selected" reads as false after a round trip.
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formattedDate);
        dest.writeString(preferredDeliveryDate);
        dest.writeTypedList(timeSlotsList);
        dest.writeByte((byte) (Boolean.TRUE.equals(isSelected) ? 1 : 0));
    }
}
