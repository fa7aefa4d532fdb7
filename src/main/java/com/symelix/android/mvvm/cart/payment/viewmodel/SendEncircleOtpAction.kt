/*
 * No-argument callback that asks the view model to send an Encircle OTP to the captured mobile
 * number.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

internal class SendEncircleOtpAction(
    private val viewModel: PaymentViewModel2,
    private val mobileNumber: String
) : () -> Unit {
    override fun invoke() = invokeSendEncircleOtp()
    private fun invokeSendEncircleOtp() = viewModel.sendEncircleOtp(mobileNumber)
}
