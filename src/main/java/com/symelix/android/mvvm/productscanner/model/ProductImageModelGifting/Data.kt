/*
 * Wraps the getProducts payload, which is declared non-null here.
 */
package com.symelix.android.mvvm.productscanner.model.ProductImageModelGifting

data class Data(
    var getProducts: GetProducts
)
