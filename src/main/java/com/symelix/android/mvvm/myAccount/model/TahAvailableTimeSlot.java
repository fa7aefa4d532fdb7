/*
 * Holds one bookable time range for a day: start and end text plus an availability flag, all
 * filled by Gson and exposed read-only.
 */
package com.symelix.android.mvvm.myAccount.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TahAvailableTimeSlot {
    @SerializedName("is_available")
    @Expose
    private boolean isAvailable;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;

    /**
     * Like the date field of TahAvailableDate, id has no annotations and relies on Gson matching
     * it by its field name.
     */
    private String id;

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
