/*
 * Sends TopBarFilterListAnimationCancelled on the view model's listingFlow, suspending for as long
 * as the flow's emit does.
 */
package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun SingleItemFilterCancelContinuation(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(ListingFlowState.TopBarFilterListAnimationCancelled)
}
