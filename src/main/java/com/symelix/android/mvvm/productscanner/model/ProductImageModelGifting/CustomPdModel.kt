/*
 * Holds a product's SKU, name and image URL, each nullable.
 */
package com.symelix.android.mvvm.productscanner.model.ProductImageModelGifting

data class CustomPdModel(
    val sku :String?,
    var name : String ?,
    val imgUrl :String?
)
