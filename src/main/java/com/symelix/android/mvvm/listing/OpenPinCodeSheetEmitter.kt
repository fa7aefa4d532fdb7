/*
 * Emits OpenPinCodeBottomSheet on the view model's listingFlow, always built with the fixed
 * argument 1, so every call sends identical requests.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun openPinCodeSheetEmitter(viewModel: ListingViewModel) {
    viewModel.listingFlow.emit(
        ListingFlowState.OpenPinCodeBottomSheet(
            1
        )
    )
}
