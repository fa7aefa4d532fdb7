package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

class ApplyChoiceAction(
    private val viewModel: PaymentViewModel2,
    private val index: Int
) {
    fun applyChoice() {
        // True only when timerSeconds is exactly zero after toInt().
        val timerFalse = viewModel.timerSeconds.value.toInt() == 0
        viewModel.applyDigiGoldAmount(timerFalse, index)
    }
}
