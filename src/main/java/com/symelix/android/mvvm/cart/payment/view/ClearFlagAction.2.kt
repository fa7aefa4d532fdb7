package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

/**
 * Writes false to maxInstallments whatever its current value, so repeated calls are harmless.
 */
private fun clearFlag(viewModel: PaymentViewModel2) {
    viewModel.maxInstallments.value = false
}
