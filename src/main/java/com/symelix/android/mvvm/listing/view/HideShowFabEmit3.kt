/*
 * Emits a HideShowFAB state carrying true into the listing fragment's view model listingFlow each
 * time it is invoked.
 */
package com.symelix.android.mvvm.listing.view

import com.symelix.android.mvvm.listing.model.ListingFlowState
import kotlinx.coroutines.CoroutineScope

internal class HideShowFabEmit3(private val listingFragment: ListingFragment) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        ListingFragment.viewModelOf(listingFragment).listingFlow.emit(ListingFlowState.HideShowFAB(true))
    }
}
