/*
 * Describes one payment option row: its texts, its payment type, method and mode, and its
 * applicability and expansion flags. It also holds a list of UPI apps of PaymentApiData's nested
 * PaymentUpis type, with UPI text and error strings, all nullable.
 */
package com.symelix.android.mvvm.cart.payment.model

import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData

data class PaymentOptionsModel(
    val title: String?,
    val icon: String?,
    val subTitle: String?,
    val paymentType: String?,
    val paymentMethod: String?,
    val paymentMode: String?,
    val isApplicable: Boolean?,
    val expand: Boolean?,
    val upiApps: ArrayList<PaymentApiData.Widget.PreferredPayments.PaymentUpis>?,
    val expandedSubtitle: String?,
    val upiText: String?,
    val upiError: String?
)
