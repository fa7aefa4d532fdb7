package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

class SelectItemAction(
    private val index: Int,
    private val viewModel: PaymentViewModel2
) {
    fun selectItem() {
        // selectedDigiGoldIndex holds the selected index, and -1 means nothing is selected.
        val selected = viewModel.selectedDigiGoldIndex.value
        // Selecting the already selected option clears the selection.
        if (index != selected) {
            viewModel.updateSelectedIndex(index, 2)
        } else {
            viewModel.updateSelectedIndex(-1, 2)
        }
    }
}
