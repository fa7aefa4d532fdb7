/*
 * Adds store availability content to a caller's lazy list, using the view model given at
 * construction.
 */
package com.symelix.android.mvvm.listing.view

import androidx.compose.foundation.lazy.LazyListScope
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

class StoreAvailabilityListBuilder(private val viewModel: ListingViewModel) {
    fun populateLazyColumn(lazyListScope: LazyListScope) {
        // Adds exactly one list entry, composed only when the list shows it.
        lazyListScope.item {
            StoreAvailabilityComponents(viewModel)
        }
    }
}
