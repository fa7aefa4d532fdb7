/*
 * Emits OpenPinCodeBottomSheet with the fixed argument 1 on listingFlow, suspending until emit
 * completes.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal suspend fun ListingViewModel.topToolbarOpenPinCode() {
    listingFlow.emit(ListingFlowState.OpenPinCodeBottomSheet(1))
}
