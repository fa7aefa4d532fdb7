/*
 * Pairs a SKU string with a loading flag as plain data, with both fields private.
 */
package com.symelix.android.mvvm.listing.model

data class ProductLoadingState(
    private var sku: String,
    private var isLoading: Boolean
)
