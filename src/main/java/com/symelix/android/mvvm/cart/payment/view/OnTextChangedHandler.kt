/*
 * Handles an edit to the comments field and first hides the OTP state on every keystroke.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

internal fun onCommentsTextChanged(viewModel: PaymentViewModel2, text: String) {
    viewModel.setOtpVisible(false)
    // Text that does not match is dropped, so the stored comments keep their last matching value.
    if (viewModel.vpaPattern.matches(text)) {
        viewModel.updateOfflineComments(text)
    }
}
