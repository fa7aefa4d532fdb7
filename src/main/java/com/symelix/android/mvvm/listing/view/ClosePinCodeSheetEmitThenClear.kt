package com.symelix.android.mvvm.listing.view

import com.symelix.android.mvvm.listing.model.ListingFlowState
import kotlinx.coroutines.CoroutineScope

internal class ClosePinCodeSheetEmitThenClear(private val listingFragment: ListingFragment) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // selectedIndices is cleared only after emit returns; if emit throws or is cancelled, the
        // items stay.
        ListingFragment.viewModelOf(listingFragment).listingFlow.emit(ListingFlowState.ClosePinCodeBottomSheet(0))
        ListingFragment.viewModelOf(listingFragment).selectedIndices.clear()
    }
}
