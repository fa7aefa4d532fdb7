/*
 * Function object that calls removeCLRedeemBenefits on the view model, passing through the success
 * callback, which may receive null data, and the failure callback.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData

internal class RedeemBenefitAction(
    private val viewModel: PaymentViewModel2,
    private val onSuccess: (PaymentApiData.RedeemBenefitSuccessData?) -> Unit,
    private val onFailure: () -> Unit
) : () -> Unit {

    override fun invoke() {
        run()
    }

    private fun run() {
        viewModel.removeCLRedeemBenefits(onSuccess, onFailure)
    }
}
