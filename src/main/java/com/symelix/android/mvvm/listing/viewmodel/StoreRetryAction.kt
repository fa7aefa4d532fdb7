package com.symelix.android.mvvm.listing.viewmodel

/**
 * Re-runs checkStoreAvailability for the captured store with the flag set to true.
 */
class StoreRetryAction(
    private val viewModel: ListingViewModel,
    private val sku: String,
    private val storeId: String,
    private val cityId: String
) : () -> Unit {

    fun runStoreRetry() {
        viewModel.checkStoreAvailability(sku, storeId, cityId, true)
    }

    override fun invoke() {
        runStoreRetry()
    }
}
