/*
 * Emits the refreshListingPage state into the listingFlow of the listing fragment's view model,
 * suspending until emit returns.
 */
package com.symelix.android.mvvm.listing.view

import com.symelix.android.mvvm.listing.model.ListingFlowState
import kotlinx.coroutines.CoroutineScope

internal class RefreshListingPageEmit(private val listingFragment: ListingFragment) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        ListingFragment.viewModelOf(listingFragment).listingFlow.emit(ListingFlowState.refreshListingPage)
    }
}
