/*
 * Opens the sort sheet from the bottom bar, but only when sortOptions is non-null and has at least
 * one entry; a null or empty list makes the tap do nothing. When it proceeds, it may emit
 * TopBarFilterListAnimationCancelled, closes the filter sheet, emits HideShowFAB(true), sets
 * showSortSheet and then shows the LP_SORT payment step.
 */
package com.symelix.android.mvvm.listing

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.launch

internal class BottomBarSortClickAction(
    private val listingViewModel: ListingViewModel
) : () -> Unit {
    override fun invoke() {
        // Only an explicitly empty sort option list blocks the sort action
        if (listingViewModel.sortOptions != null &&
            (listingViewModel.sortOptions?.size == 0).not()
        ) {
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
            listingViewModel.viewModelScope.launch {
                listingViewModel.listingFlow.emit(
                    ListingFlowState.HideShowFAB(true)
                )
            }
            listingViewModel.showSortSheet.value = true

            // coroutineScope is nullable, so when it is null the LP_SORT payment step is skipped
            // while the sort sheet still opens.
            listingViewModel.coroutineScope?.launch {
                listingViewModel.showPaymentStep(PaymentFlowStep.LP_SORT)
            }
        }
    }
}
