/*
 * Emits refreshListingPage on the view model's listingFlow; run is a suspend function, so callers
 * must start it from a coroutine.
 */
package com.symelix.android.mvvm.listing.viewmodel

import com.symelix.android.mvvm.listing.model.ListingFlowState

class RefreshListingCoroutine(
    private val viewModel: ListingViewModel
) {
    
    suspend fun run() {
        viewModel.listingFlow.emit(ListingFlowState.refreshListingPage)
    }
}
