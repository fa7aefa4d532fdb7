/*
 * Function object that, when invoked, asks the view model to fetch order data for the payment
 * model given at construction.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.models.paymentModel.PaymentDetailModel

internal class PaymentDetailAction(
    private val viewModel: PaymentViewModel2,
    private val model: PaymentDetailModel
) : () -> Unit {

    override fun invoke() {
        run()
    }

    private fun run() {
        viewModel.fetchOrderData(model)
    }
}
