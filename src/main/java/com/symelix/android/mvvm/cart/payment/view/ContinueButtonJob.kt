/*
 * Depending on pointsBalance, either reapplies the current selectedDigiGoldIndex through
 * updateSelectedIndex or resets the payment state.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

class ContinueButtonJob(
    private val viewModel: PaymentViewModel2
) {
    suspend fun invokeSuspend() {
        if (viewModel.pointsBalance.value == 2) {
            viewModel.updateSelectedIndex(viewModel.selectedDigiGoldIndex.value, 2)
        } else {
            // Any value other than exactly 2 takes this branch.
            viewModel.resetPaymentState()
        }
    }
}
