/*
 * Hands removal of the offline payment straight to the view model.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

fun onRemoveOfflinePayment(viewModel: PaymentViewModel2) {
    viewModel.removeOfflinePayment()
}
