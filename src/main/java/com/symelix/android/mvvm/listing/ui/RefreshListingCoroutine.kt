/*
 * Emits the refreshListingPage state on the view model's listing flow for its collectors to
 * handle.
 */
package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

suspend fun RefreshListingCoroutine(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(ListingFlowState.refreshListingPage)
}
