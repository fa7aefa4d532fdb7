/*
 * A success callback for redeemBenefits that passes the applied pop, total pop, subtotal and net
 * payable, each as a string, to the view model's tracking.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

internal class RedeemSuccessCallback(
    private val viewModel: PaymentViewModel2
) {
    fun onRedeemBenefitSuccess(data: PaymentApiData.RedeemBenefitSuccessData?) {
        // A null result or null field is passed on as a null string; the tracking call still
        // happens.
        viewModel.trackXclusiveApplied(
            data?.appliedPop?.toString(),
            data?.totalPop?.toString(),
            data?.subtotal?.toString(),
            data?.netPayable?.toString()
        )
    }
}
