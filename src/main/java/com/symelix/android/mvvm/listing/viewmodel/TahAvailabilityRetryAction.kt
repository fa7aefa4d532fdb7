/*
 * Retry callback that runs the availability check again with the same listing view model, store id
 * and SKU.
 */
package com.symelix.android.mvvm.listing.viewmodel

internal class TahAvailabilityRetryAction(
    private val viewModel: ListingViewModel,
    private val listing: ListingViewModel,
    private val storeId: String,
    private val sku: String
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchTahAvailability(listing, storeId, sku)
    }
}
