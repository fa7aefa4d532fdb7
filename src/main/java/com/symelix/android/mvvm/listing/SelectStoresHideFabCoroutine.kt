/*
 * Sends HideShowFAB(false) through listingFlow, the same event that the filter-screen hide
 * function emits.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun ListingViewModel.selectStoresHideFab() {
    listingFlow.emit(ListingFlowState.HideShowFAB(false))
}
