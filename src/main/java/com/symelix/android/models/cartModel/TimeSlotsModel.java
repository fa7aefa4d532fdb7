/*
 * Represents one time slot label and whether it is selected, mapped from the JSON keys "slot" and
 * "slot_selected" and parcelled as a string followed by one byte.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TimeSlotsModel implements Parcelable {
    public static final Creator<TimeSlotsModel> CREATOR = new Creator<TimeSlotsModel>() {
        @Override
        public TimeSlotsModel createFromParcel(Parcel in) {
            return new TimeSlotsModel(in);
        }

        @Override
        public TimeSlotsModel[] newArray(int size) {
            return new TimeSlotsModel[size];
        }
    };
    @SerializedName("slot")
    public String slot;
    @SerializedName("slot_selected")
    public Boolean isSlotSelected;

    protected TimeSlotsModel(Parcel in) {
        slot = in.readString();
        // A missing or null slot_selected is written as 0, so after a round trip isSlotSelected is
        // false rather than null.
        isSlotSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slot);
        dest.writeByte((byte) (Boolean.TRUE.equals(isSlotSelected) ? 1 : 0));
    }


}
