/*
 * Emits TopBarFilterListAnimationCancelled on listingFlow, the same value the First and Second
 * emitters send, so collectors cannot tell them apart.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun topBarFilterCancelThirdEmitter(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(ListingFlowState.TopBarFilterListAnimationCancelled)
}
