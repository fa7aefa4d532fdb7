/*
 * Suspends while it emits an OpenPinCodeBottomSheet state, carrying 5, into the view model's
 * listing flow.
 */
package com.symelix.android.mvvm.listing.view

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

suspend fun OpenPinCodeSheetCoroutine(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(ListingFlowState.OpenPinCodeBottomSheet(5))
}
