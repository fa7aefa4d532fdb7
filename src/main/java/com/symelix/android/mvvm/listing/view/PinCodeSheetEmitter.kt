/*
 * Pushes a state onto the view model's listing flow that asks for the pin code bottom sheet.
 */
package com.symelix.android.mvvm.listing.view

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun emitPinCodeSheet(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(
        ListingFlowState.OpenPinCodeBottomSheet(2)
    )
}
