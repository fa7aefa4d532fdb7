/*
 * Describes one widget of the appointment page as Gson reads it from JSON. Every field is nullable
 * with a null default, so a missing key stays null. The date slots, time slots and OTP dialog
 * title are private and cannot be read from outside this class.
 */
package com.symelix.android.mvvm.tah.booking.model.network.appointmentpage

import com.symelix.android.mvvm.tah.booking.model.network.AvailableDate
import com.google.gson.annotations.SerializedName

data class Widget (
    @SerializedName("widget_type") var widgetType: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("date_title") var dateTitle: String? = null,
    @SerializedName("slot_title") var slotTitle: String? = null,
    @SerializedName("icons") var icons: List<Icon>? = null,
    @SerializedName("date_slots") private var dateSlots: List<DateSlot>? = null,
    @SerializedName("time_slots") private var timeSlots: List<TimeSlot>? = null,
    @SerializedName("available_dates") var availableDates: List<AvailableDate>? = null,
    @SerializedName("otp_dialog_title") private var otpDialogTitle: String? = null
)
