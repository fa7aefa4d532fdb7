/*
 * Reacts to a payment response. On success it stops the progress animation's timer, shows the
 * status message as a toast when there is one, and reloads payment info. Any other result only
 * hides the loader.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentResponseData
import com.symelix.android.mvvm.util.showCustomToastWithDefaults
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentErrorCollector(
    private val viewModel: PaymentViewModel2
) : FlowCollector<Resource<PaymentResponseData>> {

    override suspend fun emit(value: Resource<PaymentResponseData>) {
        if (value is Resource.Success) {
            // Nothing is stopped when animationProgress is null.
            viewModel.animationProgress?.stopTimer()
            value.data.status?.message?.let { message ->
                message.showCustomToastWithDefaults(
                    viewModel.context
                )
            }
            viewModel.fetchPaymentInfo()
        } else {
            viewModel.hideLoader()
        }
    }
}
