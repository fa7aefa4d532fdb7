/*
 * Describes one selectable date with its display text, availability flag and time slots. It has a
 * public no-argument constructor and parcels in the order date, formatted date, flag, slots.
 */
package com.symelix.android.models.TahCart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TahDateOption implements Parcelable {

    private String date;
    @SerializedName("formatted_date")
    private String formattedDate;
    /**
     * Uses the JSON key is_available; it is parceled as a byte, and any nonzero value is read as
     * true.
     */
    @SerializedName("is_available")
    private boolean isAvailable;
    @SerializedName("time_slots")
    private List<TimeSlot> timeSlots;

    public TahDateOption() {
    }

    /**
     * The slot list goes behind a presence byte: 0x00 for null, or 0x01 followed by the list, so
     * an empty list survives as empty rather than null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(formattedDate);
        dest.writeByte((byte) (isAvailable ? 0x01 : 0x00));
        if (timeSlots == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(timeSlots);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected TahDateOption(Parcel in) {
        date = in.readString();
        formattedDate = in.readString();
        isAvailable = in.readByte() != 0;
        if (in.readByte() == 0x01) {
            timeSlots = new ArrayList<TimeSlot>();
            // Uses TimeSlot's class loader so readList can resolve the slot elements.
            in.readList(timeSlots, TimeSlot.class.getClassLoader());
        } else {
            timeSlots = null;
        }
    }

    public static final Creator<TahDateOption> CREATOR = new Creator<TahDateOption>() {
        @Override
        public TahDateOption createFromParcel(Parcel in) {
            return new TahDateOption(in);
        }

        @Override
        public TahDateOption[] newArray(int size) {
            return new TahDateOption[size];
        }
    };
}
