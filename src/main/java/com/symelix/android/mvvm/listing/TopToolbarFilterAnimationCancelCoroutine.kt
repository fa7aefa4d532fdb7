/*
 * Emits TopBarFilterListAnimationCancelled on listingFlow, the single state that all three toolbar
 * cancel functions share.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun ListingViewModel.topToolbarFilterAnimationCancel() {
    listingFlow.emit(ListingFlowState.TopBarFilterListAnimationCancelled)
}
