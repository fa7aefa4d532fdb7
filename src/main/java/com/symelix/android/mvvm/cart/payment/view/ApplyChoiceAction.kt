package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

class ApplyChoiceAction(
    private val viewModel: PaymentViewModel2,
    private val index: Int
) {
    fun applyChoice() {
        // True only when the amount segment (0) is chosen rather than grams.
        val timerFalse = viewModel.tabIndex.value == 0
        viewModel.applyDigiGoldAmount(timerFalse, index)
    }
}
