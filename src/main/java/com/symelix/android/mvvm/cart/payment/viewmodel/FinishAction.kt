package com.symelix.android.mvvm.cart.payment.viewmodel

/**
 * Callback that refetches payment info when run.
 */
private class FinishAction(
    private val viewModel: PaymentViewModel
) : () -> Unit {

    override fun invoke() {
        run()
    }

    private fun run() {
        viewModel.fetchPaymentInfo()
    }
}
