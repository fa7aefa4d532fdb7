/*
 * Wraps a private, nullable list of MorePaymentOptionsModel entries, null by default.
 */
package com.symelix.android.mvvm.cart.payment.model

data class MorePaymentsModel(
    private var morePaymentOptions: ArrayList<MorePaymentOptionsModel>? =null
)
