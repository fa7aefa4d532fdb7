/*
 * Function object that calls redeemPop on the view model with the stored amount, which may be
 * null, and the callback that receives ready-for-redeem data.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.cart.payment.model.apiModel.ReadyForRedeemData

internal class ReadyForRedeemAction(
    private val viewModel: PaymentViewModel2,
    private val amount: String?,
    private val onReady: (ReadyForRedeemData) -> Unit
) : () -> Unit {

    override fun invoke() {
        run()
    }

    private fun run() {
        viewModel.redeemPop(amount, onReady)
    }
}
