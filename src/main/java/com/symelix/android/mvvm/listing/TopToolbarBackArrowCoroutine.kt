/*
 * Emits the OnBackArrowPressed state on listingFlow, suspending the caller until emit returns.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun ListingViewModel.topToolbarBackArrow() {
    listingFlow.emit(ListingFlowState.OnBackArrowPressed)
}
