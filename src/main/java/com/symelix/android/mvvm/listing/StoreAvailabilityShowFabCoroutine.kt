/*
 * Emits HideShowFAB(true) into listingFlow, with the same argument as the other two show
 * functions.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun ListingViewModel.storeAvailabilityShowFab() {
    listingFlow.emit(ListingFlowState.HideShowFAB(true))
}
