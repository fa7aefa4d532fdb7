/*
 * Holds an order number and its optional list of exchange item UI models.
 */
package com.symelix.android.mvvm.cart.payment.model

data class ExchangeOrderUiModel(

    var orderNumber: String? = null,

    var items: List<ExchangeItemUiModel>? = null
)
