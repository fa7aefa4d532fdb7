/*
 * Nullable payment option fields; only totalGrams can change after construction.
 */
package com.symelix.android.mvvm.cart.payment.model

data class ClickPaymentEventModel(
    val title: String?,
    val paymentType: String?,
    val isEnabled: Boolean?,
    val paymentMethod: String?,
    var totalGrams: Double?
)
