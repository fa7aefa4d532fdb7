/*
 * Emits HideShowFAB(false) into listingFlow, with the same argument as the other two hide
 * functions.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun ListingViewModel.storeAvailabilityHideFab() {
    listingFlow.emit(ListingFlowState.HideShowFAB(false))
}
