/*
 * Wraps a no-argument callback that clears the view model's OTP-verified flag and then asks it to
 * remove Xclusive points, passing the success and failure handlers through.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData

internal class HideLoaderAndProceedAction(
    private val viewModel: PaymentViewModel2,
    private val onSuccess: (PaymentApiData.XclusiveSuccessData?) -> Unit,
    private val onFailure: () -> Unit
) : () -> Unit {
    override fun invoke() = hideLoaderAndProceed()
    private fun hideLoaderAndProceed() {
        viewModel.otpVerifiedState.value = false
        viewModel.removeXclusivePoints(onSuccess, onFailure)
    }
}
