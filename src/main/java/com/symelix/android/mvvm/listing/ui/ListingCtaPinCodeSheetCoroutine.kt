/*
 * Suspends while emitting an OpenPinCodeBottomSheet state carrying 3 into the view model's
 * listingFlow, for its collectors to handle.
 */
package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun listingCtaPinCodeSheetCoroutine(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(
        ListingFlowState.OpenPinCodeBottomSheet(
            3
        )
    )
}
