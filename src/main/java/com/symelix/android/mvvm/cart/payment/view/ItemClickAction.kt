package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

class ItemClickAction(
    private val viewModel: PaymentViewModel2,
    private val item: ResRedeem.DigiGoldPopItemData
) {
    fun handleClick() {
        val timer = viewModel.timerSeconds.value.toInt()
        // Only a timer of exactly zero takes the history-tracking call, and any other value takes
        // the plain event.
        if (timer == 0) {
            viewModel.trackAmountEventWithHistory(item.title, item.amount, item.quantity)
        } else {
            viewModel.trackAmountEvent(item.title, item.amount, item.quantity)
        }
    }
}
