package com.symelix.android.mvvm.cart.payment.viewmodel

/**
 * Callback form of sendEncircleOtp, holding mobileNumber so the request can be sent later.
 */
private class ReSendOtpAction(
    private val viewModel: PaymentViewModel,
    private val mobileNumber: String
) : () -> Unit {

    override fun invoke() {
        run()
    }

    private fun run() {
        viewModel.sendEncircleOtp(mobileNumber)
    }
}
