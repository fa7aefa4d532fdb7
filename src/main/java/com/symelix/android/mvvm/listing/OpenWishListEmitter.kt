/*
 * Emits OpenWishListFragment on the view model's listingFlow; the state carries no data, so every
 * call sends the same value.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun openWishListEmitter(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(ListingFlowState.OpenWishListFragment)
}
