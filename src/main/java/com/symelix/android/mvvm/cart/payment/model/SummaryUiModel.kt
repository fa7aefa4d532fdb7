/*
 * Mutable order-summary state: total is the only number, and the other fields are display strings.
 */
package com.symelix.android.mvvm.cart.payment.model

data class SummaryUiModel(
    var total: Long? = null,
    var formattedTotal: String? = null,
    var discount: String? = null,
    var exchange: String? = null,
    var subTotal: String? = null,
    var itemsCount: String? = null
)
