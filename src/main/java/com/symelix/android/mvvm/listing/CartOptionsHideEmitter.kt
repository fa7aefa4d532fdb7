/*
 * Emits SendCartOptionsEvent with false on the view model's listingFlow; cartOptionsShowEmitter
 * sends the same event with true.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun cartOptionsHideEmitter(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(ListingFlowState.SendCartOptionsEvent(false))
}
