/*
 * Gson model for alert texts about refund account fields, one per snake_case JSON key.
 */
package com.symelix.android.mvvm.managerefund.view.modals

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable without defaults, so an absent key stays null and callers need their own
 * fallback.
 */
data class Alerts(
    @SerializedName("account_number") val accountNumber: String?,
    @SerializedName("account_number_mismatch") val accountNumberMismatch: String?,
    @SerializedName("bank_name") val bankName: String?,
    @SerializedName("ifsc_code") val ifscCode: String?,
    @SerializedName("upi_id") val upiId: String?,
    @SerializedName("user_name") val userName: String?
)
