/*
 * Represents one day offered for booking: an availability flag, a formatted label and the time
 * slots Gson decodes from "time_slots". It exposes its values read-only and has no Parcel support.
 */
package com.symelix.android.mvvm.myAccount.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TahAvailableDate {

    @SerializedName("is_available")
    @Expose
    private boolean isAvailable;
    private String date;
    @SerializedName("formatted_date")
    @Expose
    private String formattedDate;
    @SerializedName("time_slots")
    @Expose
    private ArrayList<TahAvailableTimeSlot> tahAvailableTimeSlotList;

    public String getDate() {
        return date;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public ArrayList<TahAvailableTimeSlot> getTahAvailableTimeSlotList() {
        return tahAvailableTimeSlotList;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
