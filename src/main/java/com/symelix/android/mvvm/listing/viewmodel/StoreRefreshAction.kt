/*
 * Invoking this function reruns checkStoreAvailability for the captured pin code, sku and size,
 * with its last argument false.
 */
package com.symelix.android.mvvm.listing.viewmodel

class StoreRefreshAction(
    private val viewModel: ListingViewModel,
    private val pinCode: String,
    private val sku: String,
    private val size: String
) : () -> Unit {

    fun runStoreRefresh() {
        viewModel.checkStoreAvailability(pinCode, sku, size, false)
    }

    override fun invoke() {
        runStoreRefresh()
    }
}
