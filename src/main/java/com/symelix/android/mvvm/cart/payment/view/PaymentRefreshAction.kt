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
        PaymentFragment.viewModelFrom(fragment).getAnalyticsTracker()?.trackChkClickKnowMore()
        PaymentFragment.viewModelFrom(fragment).clearGiftVideoSelection()
        // If getCoroutineScope() returns null, the tracking and clearing still run but no UI state
        // is emitted.
        PaymentFragment.viewModelFrom(fragment).getCoroutineScope()?.launch {
            PaymentFragment.viewModelFrom(fragment).emitUiState(PaymentFlowStep.ENCIRCLE_TNC)
        }
    }
}
