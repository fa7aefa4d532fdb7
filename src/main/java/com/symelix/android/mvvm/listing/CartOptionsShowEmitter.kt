/*
 * Emits SendCartOptionsEvent with true on the view model's listingFlow; cartOptionsHideEmitter
 * sends the same event with false.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun cartOptionsShowEmitter(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(ListingFlowState.SendCartOptionsEvent(true))
}
