/*
 * Models the available-dates response for Gson, with a status, a total count and the list of
 * dates. All three are private and stay null when their key is absent.
 */
package com.symelix.android.mvvm.tah.booking.model.network.calendar

import com.symelix.android.mvvm.tah.booking.model.network.AvailableDate
import com.symelix.android.mvvm.tah.booking.model.network.Status
import com.google.gson.annotations.SerializedName

data class AvailableDatesResponse (
    @SerializedName("status") private var status: Status? = null,
    @SerializedName("total_dates") private var totalDates: Int? = null,
    @SerializedName("available_dates") private var availableDates: List<AvailableDate>? = null,
)
