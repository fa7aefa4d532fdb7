/*
 * Emits an OpenPinCodeBottomSheet state, built with the value 17, on the view model's listing
 * flow.
 */
package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

suspend fun PinCodeSheetCoroutine(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(
        ListingFlowState.OpenPinCodeBottomSheet(
            17
        )
    )
}
