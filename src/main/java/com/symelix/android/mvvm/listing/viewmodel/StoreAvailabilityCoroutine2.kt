/*
 * Requests store cards for a sku and size with "store" as the feature, then collects the resulting
 * flow with a StoreAvailabilityCollector built from the same flag. The flag picks the action and
 * the last repository argument: StoreRetryAction with false when set, StoreRefreshAction with true
 * otherwise. run suspends until that flow finishes.
 */
package com.symelix.android.mvvm.listing.viewmodel

class StoreAvailabilityCoroutine2(
    private val flag: Boolean,
    private val viewModel: ListingViewModel,
    private val sku: String,
    private val size: String,
    private val pinCode: String
) {
    suspend fun run() {
        // The retry action re-runs the availability check with the same flag
        val flow = if (flag) {
            viewModel.listingRepository.fetchStoreCardsByFeatures(
                sku,
                "store",
                size,
                true,
                StoreRetryAction(viewModel, pinCode, sku, size),
                false,
            )
        } else {
            viewModel.listingRepository.fetchStoreCardsByFeatures(
                sku,
                "store",
                size,
                true,
                StoreRefreshAction(viewModel, pinCode, sku, size),
                true,
            )
        }
        flow.collect(StoreAvailabilityCollector(flag, viewModel, sku, size))
    }
}
