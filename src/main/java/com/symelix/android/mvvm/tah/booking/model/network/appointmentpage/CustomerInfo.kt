/*
 * Holds the customer's contact and address details from JSON; otp_verified is a nullable Boolean,
 * so null covers an absent or null key, kept apart from false.
 */
package com.symelix.android.mvvm.tah.booking.model.network.appointmentpage

import com.google.gson.annotations.SerializedName

data class CustomerInfo(
    @SerializedName("name") var name: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("contact_no") var contactNumber: String? = null,
    @SerializedName("pincode") var pincode: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("otp_verified") var isOtpVerified: Boolean? = null
)
