/*
 * Closes the redeem details popup: it asks the view model to refetch payment info, then collapses
 * the shared popDetailsExpanded flag.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

internal class CloseRedeemDialogAction(
    private val viewModel: PaymentViewModel2
) {
    fun onCloseAction() {
        viewModel.fetchPaymentInfo()
        popDetailsExpanded.value = false
    }
}
