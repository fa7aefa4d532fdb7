/*
 * One scan-history entry. Every field is a nullable string, and sku_without_size and
 * skuWithoutSize are kept as separate fields.
 */
package com.symelix.android.mvvm.barcodescanner.model

data class Search(
    val brand: String?,
    val imageUrl: String?,
    val name: String?,
    val pageUrl: String?,
    val price: String?,
    val sku: String?,
    val sku_without_size: String?,
    val skuWithoutSize: String?,
    val size: String?,
    val specialPrice: String?,
)
