package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

/**
 * The back stack is cleared first, so the switch to OFFLINE_PAYMENT starts from an emptied stack.
 */
suspend fun selectOfflinePayment(viewModel: PaymentViewModel2) {
    viewModel.clearBackStack()
    viewModel.switchNavigation(PaymentFlowStep.OFFLINE_PAYMENT)
}
