/*
 * Holds the nullable product list returned under getProducts.
 */
package com.symelix.android.mvvm.productscanner.model.ProductImageModelGifting

data class GetProducts(
    var products: List<Product>?
)
