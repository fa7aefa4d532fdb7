/*
 * Holds the days returned under "tah_time_slots", each with its own time slots. The status field
 * has no annotations and no getter here, so Gson fills it by name matching.
 */
package com.symelix.android.mvvm.myAccount.model;

import com.symelix.android.models.cartModel.StatusModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TahTimeSlotsModel {

    private StatusModel status;

    @SerializedName("tah_time_slots")
    @Expose
    private ArrayList<TahAvailableDate> availableDateList;

    public ArrayList<TahAvailableDate> getAvailableDateList() {
        return availableDateList;
    }
}
