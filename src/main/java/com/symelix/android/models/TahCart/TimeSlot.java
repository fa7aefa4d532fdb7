/*
 * Holds one time slot read from JSON, with Gson mapping each field to its snake_case key, and
 * carries it between Android components as a Parcelable. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them: id, start time, end time, then availability.
 */
package com.symelix.android.models.TahCart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TimeSlot implements Parcelable {
    @SerializedName("id")
    private final String id;

    @SerializedName("start_time")
    private final String startTime;

    @SerializedName("end_time")
    private final String endTime;

    @SerializedName("is_available")
    boolean isAvailable;

    protected TimeSlot(Parcel in) {
        id = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // The boolean travels as one byte, and any non-zero byte reads back as true, matching the
        // 1 or 0 written below.
        isAvailable = in.readByte() != 0;
    }

    public static final Creator<TimeSlot> CREATOR = new Creator<TimeSlot>() {
        @Override
        public TimeSlot createFromParcel(Parcel in) {
            return new TimeSlot(in);
        }

        @Override
        public TimeSlot[] newArray(int size) {
            return new TimeSlot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeByte((byte) (isAvailable ? 1 : 0));
    }
}
