/*
 * No-argument callable that starts adding X Clusive points by passing both callbacks to the view
 * model's addXclusivePoints.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData

class XclusivePointsAction(
    private val viewModel: PaymentViewModel2,
    private val onSuccess: (PaymentApiData.XclusiveSuccessData?) -> Unit,
    private val onError: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Delegate to the X Clusive add-points action.
        viewModel.addXclusivePoints(onSuccess, onError)
    }
}
