/*
 * Resets the view model's selected payment, then sets exchangeRemoveDialogState to false.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

internal class ViewModelCancelAction(
    private val viewModel: PaymentViewModel2
) : () -> Unit {
    override fun invoke() {
        viewModel.resetSelectedPayment()
        exchangeRemoveDialogState.value = false
    }
}
