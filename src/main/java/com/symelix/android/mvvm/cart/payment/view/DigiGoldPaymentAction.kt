/*
 * Emits the DIGI_GOLD flow step inside a coroutine launched on the view model's scope.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import kotlinx.coroutines.launch

internal class DigiGoldPaymentAction(
    private val fragment: PaymentFragment
) : () -> Unit {

    override fun invoke() {
        // With a null scope nothing is launched.
        viewModelFrom(fragment).coroutineScope?.launch {
            viewModelFrom(fragment)
                .emitUiState(PaymentFlowStep.DIGI_GOLD)
        }
    }
}
