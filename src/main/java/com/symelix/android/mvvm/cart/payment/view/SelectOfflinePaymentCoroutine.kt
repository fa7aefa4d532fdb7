package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

/**
 * The current step is closed first, so OFFLINE_PAYMENT opens on its own.
 */
suspend fun selectOfflinePayment(viewModel: PaymentViewModel2) {
    viewModel.hideCurrentStep()
    viewModel.showStep(PaymentFlowStep.OFFLINE_PAYMENT)
}
