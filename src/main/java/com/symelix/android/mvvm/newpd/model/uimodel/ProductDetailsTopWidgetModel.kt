/*
 * Mutable holder of image URL, edd, price, shipping date and strike-through price strings.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

data class ProductDetailsTopWidgetModel(
    var imgUrl: String?,
    var edd: String?,
    var price: String?,
    var shippingDate: String?,
    var strikeThroughPrice: String?,
)
