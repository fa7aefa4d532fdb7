/*
 * No-argument callable whose invoke and invokeOfflinePaymentRetry both just call
 * retryOfflinePayment on the view model.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

class OfflinePaymentAction(
    private val viewModel: PaymentViewModel2,
) : () -> Unit {

    fun invokeOfflinePaymentRetry() {
        // Delegate to the offline-payment action.
        viewModel.retryOfflinePayment()
    }

    override fun invoke() {
        invokeOfflinePaymentRetry()
    }
}
