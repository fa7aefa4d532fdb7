package com.symelix.android.mvvm.listing.view

import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.compose.preCacheVideosOnce
import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reads the fragment's view model on every call
private val viewModelOf: (ListingFragment) -> ListingViewModel
    get() = {
        it.viewModel
    }

class ListingFragment {
    class ResetToggleStatesLambda(val fragment: ListingFragment) : () -> Unit {
        override fun invoke() {
            resetToggles()
        }

        // Switches off the store and filter toggles and hides the FAB
        private fun resetToggles() {

            // Writes only when the toggle is on, so an already-off toggle is not assigned again.
            if (viewModelOf(fragment).storeToggle.value) {
                viewModelOf(fragment).storeToggle.value = false
            }
            if (viewModelOf(fragment).filterToggle.value) {
                viewModelOf(fragment).filterToggle.value = false
            }

            // invoke is not suspending, so the suspend emit runs in a coroutine on the view
            // model's scope. The FAB hide is sent even when both toggles were already off.
            viewModelOf(fragment).viewModelScope.launch { viewModelOf(fragment).listingFlow.emit(ListingFlowState.HideShowFAB(false)) }
        }
    }

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    private suspend fun observeListingFlow(viewLifecycleOwner: CoroutineScope) =
        viewModelOf(this@ListingFragment).listingFlow.collect(
            ListingFlowCollector(this, viewLifecycleOwner)
        )

    private suspend fun showSimilarProducts() =
        viewModelOf(this).handlePaymentStep(PaymentFlowStep.LP_SIMILAR_PRODUCTS)

    private suspend fun loadList() =
        preCacheVideosOnce(viewModelOf(this@ListingFragment).selectedFilters)

    private suspend fun closePinCodeSheet() = viewModelOf(this@ListingFragment).listingFlow.emit(
        ListingFlowState.ClosePinCodeBottomSheet(0)
    )

}
