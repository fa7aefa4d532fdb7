package com.symelix.android.mvvm.cart.payment.viewmodel

/**
 * Function object that calls sendEncircleOtp with the mobile number fixed at construction.
 */
internal class ReSendOtpAction(
    private val viewModel: PaymentViewModel2,
    private val mobileNumber: String
) : () -> Unit {

    override fun invoke() {
        run()
    }

    private fun run() {
        viewModel.sendEncircleOtp(mobileNumber)
    }
}
