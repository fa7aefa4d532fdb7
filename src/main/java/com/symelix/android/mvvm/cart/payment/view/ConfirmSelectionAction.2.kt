package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

class ConfirmSelectionAction(
    private val viewModel: PaymentViewModel2
) {
    fun confirm() {
        viewModel.trackItemSelection(selectedSegment)
        // The key goes into the first argument only for "cl_digigold" and otherwise into the
        // second.
        viewModel.removeDigiGold(
            if (selectedDigiGoldId == "cl_digigold") selectedDigiGoldKey else "",
            if (selectedDigiGoldId != "cl_digigold") selectedDigiGoldKey else "",
            selectedSegment
        )
        removeDialogVisible.value = false
    }
}
