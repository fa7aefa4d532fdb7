/*
 * Top-level response holder whose nullable data wraps getProducts.
 */
package com.symelix.android.mvvm.productscanner.model.ProductImageModelGifting

data class MultiProductDataModel(
    var data: Data?
)
