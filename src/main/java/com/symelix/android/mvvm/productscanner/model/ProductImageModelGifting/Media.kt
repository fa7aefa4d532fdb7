/*
 * One media entry of a product, with non-null type and URL.
 */
package com.symelix.android.mvvm.productscanner.model.ProductImageModelGifting

data class Media(
    var type: String,
    var url: String
)
