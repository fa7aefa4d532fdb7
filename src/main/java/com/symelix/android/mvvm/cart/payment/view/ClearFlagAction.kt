/*
 * ClearFlagAction sets the shared popRemoveDialogState to false, and clearFlag likewise sets the
 * view model's maxInstallments to false.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

internal object ClearFlagAction : () -> Unit {
    override fun invoke() {
        popRemoveDialogState.value = false
    }
}

private fun clearFlag(viewModel: PaymentViewModel2) {
    viewModel.maxInstallments.value = false
}
