/*
 * Function object that calls removeDigiGold on the view model with the gold type, id and list
 * index given at construction.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

internal class RetryPaymentAction(
    private val viewModel: PaymentViewModel2,
    private val goldType: String,
    private val goldId: String,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        run()
    }

    private fun run() {
        viewModel.removeDigiGold(goldType, goldId, index)
    }
}
