package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import kotlinx.coroutines.launch

/**
 * Click handler that tracks the tap, clears the gift video selection, then emits ENCIRCLE_TNC.
 */
internal class PaymentRefreshAction(private val fragment: PaymentFragment) : () -> Unit {

    override fun invoke() {
        refreshPayment()
    }

    fun refreshPayment() {
        viewModelFrom(fragment).analyticsTracker.trackChkClickKnowMore()
        viewModelFrom(fragment).clearGiftVideoSelection()
        // If coroutineScope is null, the tracking and clearing still run but no UI state
        // is emitted.
        viewModelFrom(fragment).coroutineScope?.launch {
            viewModelFrom(fragment).emitUiState(PaymentFlowStep.ENCIRCLE_TNC)
        }
    }
}
