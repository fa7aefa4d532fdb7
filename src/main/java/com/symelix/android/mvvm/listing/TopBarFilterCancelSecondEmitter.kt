/*
 * Emits TopBarFilterListAnimationCancelled on listingFlow, the same value the First and Third
 * emitters send, so collectors cannot tell them apart.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun topBarFilterCancelSecondEmitter(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(ListingFlowState.TopBarFilterListAnimationCancelled)
}
