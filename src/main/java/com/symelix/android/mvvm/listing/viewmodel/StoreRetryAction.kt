/*
 * Invoking this function reruns checkStoreAvailability for the captured pin code, sku and size,
 * with its last argument true.
 */
package com.symelix.android.mvvm.listing.viewmodel

class StoreRetryAction(
    private val viewModel: ListingViewModel,
    private val pinCode: String,
    private val sku: String,
    private val size: String
) : () -> Unit {

    fun runStoreRetry() {
        viewModel.checkStoreAvailability(pinCode, sku, size, true)
    }

    override fun invoke() {
        runStoreRetry()
    }
}
