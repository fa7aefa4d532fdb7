package com.symelix.android.mvvm.listing.viewmodel

/**
 * Both branches request "store" features. They differ only in the action passed (retry with true,
 * refresh with false) and the final boolean, which is false when flag is set.
 */
class StoreAvailabilityCoroutine2(
    private val flag: Boolean,
    private val viewModel: ListingViewModel,
    private val storeId: String,
    private val cityId: String,
    private val sku: String
) {
    suspend fun run() {
        // The retry action re-runs the availability check with the same flag
        val flow = if (flag) {
            viewModel.listingRepository.fetchStoreCardsByFeatures(
                storeId,
                "store",
                cityId,
                true,
                StoreRetryAction(viewModel, sku, storeId, cityId),
                false,
            )
        } else {
            viewModel.listingRepository.fetchStoreCardsByFeatures(
                storeId,
                "store",
                cityId,
                true,
                StoreRefreshAction(viewModel, sku, storeId, cityId),
                true,
            )
        }
        flow.collect(StoreAvailabilityCollector(flag, viewModel, storeId, cityId))
    }
}
