/*
 * Emits HideShowFAB with true on the view model's listingFlow; fabHideEmitter emits the same state
 * with false.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun fabShowEmitter(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(
        ListingFlowState.HideShowFAB(true)
    )
}
