/*
 * Holds one offline-payment reason: a numeric value, its label and an otherOffline flag, all
 * nullable.
 */
package com.symelix.android.mvvm.cart.payment.model

data class OfflineReasonsModel(
    val value: Int?,
    val label: String?,
    val otherOffline: Boolean?
)
