/*
 * Emits HideShowFAB with false on the view model's listingFlow; fabShowEmitter emits the same
 * state with true.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun fabHideEmitter(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(
        ListingFlowState.HideShowFAB(false)
    )
}
