/*
 * Emits ClosePinCodeBottomSheet(0) into the listingFlow of the listing fragment's view model,
 * suspending until emit returns.
 */
package com.symelix.android.mvvm.listing.view

import com.symelix.android.mvvm.listing.model.ListingFlowState
import kotlinx.coroutines.CoroutineScope

internal class ClosePinCodeSheetEmit(private val listingFragment: ListingFragment) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // The view model is looked up through viewModelOf on every call rather than held.
        ListingFragment.viewModelOf(listingFragment).listingFlow.emit(ListingFlowState.ClosePinCodeBottomSheet(0))
    }
}
