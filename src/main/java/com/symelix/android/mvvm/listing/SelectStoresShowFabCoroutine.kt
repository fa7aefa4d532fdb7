/*
 * Sends HideShowFAB(true) through listingFlow, the same event that the filter-screen show function
 * emits.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun ListingViewModel.selectStoresShowFab() {
    listingFlow.emit(ListingFlowState.HideShowFAB(true))
}
