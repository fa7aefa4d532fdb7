/*
 * Sends TopBarFilterListAnimationCancelled on listingFlow, the same state
 * SingleItemFilterCancelContinuation sends, suspending while emit runs.
 */
package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun TopBarFilterCancelContinuation(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(ListingFlowState.TopBarFilterListAnimationCancelled)
}
