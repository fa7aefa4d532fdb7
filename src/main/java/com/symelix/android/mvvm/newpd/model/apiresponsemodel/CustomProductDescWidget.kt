/*
 * Pairs an sku string with a nullable ProductDetails list whose entries may also be null.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

data class CustomProductDescWidget(
    val sku: String?,
    val productDetails: ArrayList<ProductDetails?>?
)
