/*
 * Maps the appointment page JSON onto properties by the keys named in SerializedName, with nested
 * objects parsed into Help, CustomerInfo and CTAItem.
 */
package com.symelix.android.mvvm.tah.booking.model.network.appointmentpage

import com.symelix.android.mvvm.tah.booking.model.network.Status
import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so a key missing from the response stays null.
 */
data class AppointmentPage(
    @SerializedName("status") var status: Status? = null,
    @SerializedName("widgets") var widgets: List<Widget>? = null,
    @SerializedName("help") var help: Help? = null,
    @SerializedName("customer_info") var customerInfo: CustomerInfo? = null,
    @SerializedName("subcity") var subCity: String? = null,
    @SerializedName("allow_add_date") var allowAddDate: Boolean? = null,
    @SerializedName("otp_verification_required") var otpVerificationNeeded: Boolean? = null,
    @SerializedName("CTA") var cta: List<CTAItem>? = null
)
