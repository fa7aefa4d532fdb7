/*
 * A suspending step that moves the payment flow to the DIGI_GOLD step by emitting that UI state
 * through the view model, so it must run inside a coroutine.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

internal class DigiGoldPaymentCoroutine(
    private val viewModel: PaymentViewModel2
) {
    suspend operator fun invoke() {
        viewModel.emitUiState(PaymentFlowStep.DIGI_GOLD)
    }
}
