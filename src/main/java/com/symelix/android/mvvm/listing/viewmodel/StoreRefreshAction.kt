package com.symelix.android.mvvm.listing.viewmodel

/**
 * Re-runs checkStoreAvailability for the captured store with the flag set to false.
 */
class StoreRefreshAction(
    private val viewModel: ListingViewModel,
    private val sku: String,
    private val storeId: String,
    private val cityId: String
) : () -> Unit {

    fun runStoreRefresh() {
        viewModel.checkStoreAvailability(sku, storeId, cityId, false)
    }

    override fun invoke() {
        runStoreRefresh()
    }
}
