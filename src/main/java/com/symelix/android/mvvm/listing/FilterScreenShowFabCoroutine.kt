/*
 * Emits HideShowFAB(true) on listingFlow; it can only be called from a coroutine because emit
 * suspends.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun ListingViewModel.filterScreenShowFab() {
    listingFlow.emit(ListingFlowState.HideShowFAB(true))
}
