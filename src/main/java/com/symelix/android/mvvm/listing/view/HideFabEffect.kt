/*
 * Emits HideShowFAB(false) into the view model's listing flow so the FAB gets hidden.
 */
package com.symelix.android.mvvm.listing.view

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

/**
 * Being suspend, this must be called from a coroutine.
 */
suspend fun HideFabEffect(viewModel: ListingViewModel) =
    viewModel.listingFlow.emit(ListingFlowState.HideShowFAB(false))
