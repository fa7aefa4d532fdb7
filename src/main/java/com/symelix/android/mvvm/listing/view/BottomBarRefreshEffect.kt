/*
 * Requests a listing page refresh by emitting refreshListingPage into the view model's listing
 * flow.
 */
package com.symelix.android.mvvm.listing.view

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

suspend fun BottomBarRefreshEffect(viewModel: ListingViewModel?) {
    // A null view model or null flow skips the emit.
    viewModel?.listingFlow?.emit(ListingFlowState.refreshListingPage)
}
