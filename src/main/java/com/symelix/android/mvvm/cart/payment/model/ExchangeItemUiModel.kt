/*
 * Mutable UI item whose nullable fields all default to null except isApplied, which starts false.
 */
package com.symelix.android.mvvm.cart.payment.model

data class ExchangeItemUiModel(
    var qtyId: Long? = null,
    var orderValue: Int? = null,
    var sku: String? = null,
    var image: String? = null,
    var isApplied: Boolean? = false,
    var name: String? = null,
    var price: String? = null,
    var orderHashId: String? = null
)
