/*
 * Describes one payment row in the partial payment report. Its fields match JSON keys by name,
 * except formattedAmount, which Gson's SerializedName reads from formatted_amount.
 */
package com.symelix.android.mvvm.partialpayment.model

import com.google.gson.annotations.SerializedName

/**
 * expandBoolean is view state rather than payment data: the list fragment sets it to true for
 * initiated or failed rows and flips it when a row is tapped.
 */
data class Report(
    val amount: Int? = null,
    val balanceAmount: Int? = null,
    val email: String? = null,
    val expires_by: String? = null,
    @SerializedName("formatted_amount") val formattedAmount: String? = null,
    val formatted_balance_amount: String? = null,
    val hashId: String? = null,
    val link_generated_by: String? = null,
    val linked_amount: Int? = null,
    val mobile: String? = null,
    val date: String? = null,
    val payment_for: String? = null,
    val paymentId: String? = null,
    val paymentLink: String? = null,
    val paymentMode: String? = null,
    val status: String? = null,

    var expandBoolean: Boolean = false,
    val statusMessage: String? = null
)
