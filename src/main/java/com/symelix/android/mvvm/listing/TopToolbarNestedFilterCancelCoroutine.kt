/*
 * Emits TopBarFilterListAnimationCancelled on listingFlow, so collectors get the same state as
 * from the other toolbar cancels.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun ListingViewModel.topToolbarNestedFilterCancel() {
    listingFlow.emit(ListingFlowState.TopBarFilterListAnimationCancelled)
}
