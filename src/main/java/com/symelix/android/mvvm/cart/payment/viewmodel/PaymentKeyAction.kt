/*
 * Callback that, when invoked, asks the view model to validate the OTP captured at construction.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

class PaymentKeyAction(
    private val viewModel: PaymentViewModel2,
    private val otp: String
) : () -> Unit {
    private fun notifyPaymentKey() {
        viewModel.validateDigiGoldOTP(otp)
    }

    override fun invoke() {
        notifyPaymentKey()
    }
}
