/*
 * No-argument callable that starts the benefit redemption by passing both callbacks to the view
 * model's redeemBenefits.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData

class RedeemBenefitsAction(
    private val viewModel: PaymentViewModel2,
    private val onSuccess: (PaymentApiData.RedeemBenefitSuccessData?) -> Unit,
    private val onError: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Delegate to the redeem-benefits action.
        viewModel.redeemBenefits(onSuccess, onError)
    }
}
