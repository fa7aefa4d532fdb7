/*
 * Confirms a redeem popup. It tracks the instalment terms when popup info exists, then asks the
 * view model to redeem the popup by its id, with ReadyForRedeemCallback collapsing the details
 * popup.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

internal class RedeemPopupAction(
    private val redeem: ResRedeem,
    private val viewModel: PaymentViewModel2
) {
    fun onRedeemPopup() {
        redeem.popupInfo?.let {
            viewModel.trackInstalments(
                it.months,
                it.instalments,
                it.amount,
                it.interest,
                it.totalAmount
            )
        }
        // redeemPop is still called when popupInfo is null, in which case the popup id passed is
        // null.
        viewModel.redeemPop(
            redeem.popupInfo?.popupId,
            ReadyForRedeemCallback::onReadyForRedeem
        )
    }
}
