/*
 * Emits HideShowFAB(false) on the view model's listingFlow, so collectors receive a hide request.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun ListingViewModel.filterScreenHideFab() {
    listingFlow.emit(ListingFlowState.HideShowFAB(false))
}
