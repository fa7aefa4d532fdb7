/*
 * Handles a bottom-bar tap. It emits TopBarFilterListAnimationCancelled when isAnimating is false,
 * hides the filter sheet, marks the view model busy and emits OpenSideMenuPage on listingFlow.
 */
package com.symelix.android.mvvm.listing

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.launch

internal class BottomBarFilterClickAction(
    private val listingViewModel: ListingViewModel
) : () -> Unit {
    override fun invoke() {
        if (listingViewModel.isAnimating.value.not()) {
            listingViewModel.viewModelScope.launch {
                listingViewModel.listingFlow.emit(
                    ListingFlowState.TopBarFilterListAnimationCancelled
                )
            }
        }
        if (listingViewModel.showFilterSheet.value) {
            listingViewModel.showFilterSheet.value = false
        }

        // Tapping the categories button closes the category tooltip before the side menu opens.
        listingViewModel.isBusy.value = true
        // isBusy is set before this coroutine emits, so anything collecting OpenSideMenuPage
        // already sees it as true; each emit runs in its own viewModelScope coroutine and may
        // finish after invoke returns.
        listingViewModel.viewModelScope.launch {
            listingViewModel.listingFlow.emit(ListingFlowState.OpenSideMenuPage)
        }
    }
}
