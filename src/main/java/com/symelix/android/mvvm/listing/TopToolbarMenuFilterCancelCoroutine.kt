/*
 * Emits TopBarFilterListAnimationCancelled on listingFlow, the same state sent by the animation
 * and nested cancel functions.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun ListingViewModel.topToolbarMenuFilterCancel() {
    listingFlow.emit(ListingFlowState.TopBarFilterListAnimationCancelled)
}
