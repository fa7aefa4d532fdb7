/*
 * Retry callback that fetches store listing data again for the store id it was built with.
 */
package com.symelix.android.mvvm.listing.viewmodel

internal class StoreListingRetryAction(
    private val viewModel: ListingViewModel,
    private val storeId: String
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchStoreListingData(storeId)
    }
}
