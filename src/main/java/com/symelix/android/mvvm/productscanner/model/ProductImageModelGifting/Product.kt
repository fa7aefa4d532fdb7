/*
 * A product with its nullable media list, name and SKU.
 */
package com.symelix.android.mvvm.productscanner.model.ProductImageModelGifting

data class Product(
    var media: List<Media>?,
    var name: String?,
    var sku: String?
)
