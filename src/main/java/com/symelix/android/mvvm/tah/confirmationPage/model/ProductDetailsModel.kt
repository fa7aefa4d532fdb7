/*
 * Holds nullable display values for one product, including current and strike prices.
 */
package com.symelix.android.mvvm.tah.confirmationPage.model

data class ProductDetailsModel(
    val sku: String?,
    val imgUrl: String?,
    val productName: String?,
    val price: String?,
    val strikePrice: String?
)
