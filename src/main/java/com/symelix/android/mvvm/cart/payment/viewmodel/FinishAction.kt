/*
 * Function object whose invocation makes the view model fetch payment info again.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

internal class FinishAction(
    private val viewModel: PaymentViewModel2
) : () -> Unit {

    override fun invoke() {
        run()
    }

    private fun run() {
        viewModel.fetchPaymentInfo()
    }
}
