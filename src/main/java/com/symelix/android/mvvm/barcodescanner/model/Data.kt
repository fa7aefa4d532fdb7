/*
 * The payload of a barcode-scan response: a non-null product flag and nullable strings.
 */
package com.symelix.android.mvvm.barcodescanner.model

data class Data(
    val is_product: Boolean,
    val link: String?,
    val brand: String?,
    val sku: String?,
    val sku_without_size: String?,
    val size: String?,
)
