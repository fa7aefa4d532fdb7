/*
 * Passes a reason tap on to the view model, together with the model's value and otherOffline
 * fields.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.model.OfflineReasonsModel
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

internal fun onOfflineReasonSelected(index: Int, viewModel: PaymentViewModel2, text: String, model: OfflineReasonsModel) {
    // Nothing happens when the index already equals pageSize.value. For example, tapping index 3
    // while pageSize is 3 does nothing.
    if (index != viewModel.pageSize.value) {
        viewModel.selectOfflineReason(index, text, model.value, model.otherOffline)
    }
}
