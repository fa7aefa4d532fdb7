/*
 * Selects the exchange section's payment option, then emits the EXCHANGE_ORDER step, in one
 * coroutine on the view model's scope.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.model.ExchangeSectionUiModel
import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import kotlinx.coroutines.launch

internal class ExchangeOrderAction(
    private val fragment: PaymentFragment,
    private val model: ExchangeSectionUiModel
) : () -> Unit {

    override fun invoke() {
        viewModelFrom(fragment).coroutineScope?.launch {
            viewModelFrom(fragment).onPaymentOptionSelected(
                model.paymentType,
                model.paymentMethod,
                model.isApplicable,
                model.heading
            )
            // Sequential in the coroutine, so the step follows the selection; with a null scope,
            // neither runs.
            viewModelFrom(fragment)?.emitUiState(PaymentFlowStep.EXCHANGE_ORDER)
        }
    }
}
