/*
 * Collects offline-payment status results and sends each outcome to the UI. On success it emits an
 * AddOfflinePayment state with the nested status message and the auto-removed value. On error it
 * shows a toast. Any other resource type is ignored.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.apiModel.OfflinePaymentStatusWrapper
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import com.symelix.android.mvvm.util.showCustomToast
import com.rudderstack.android.sdk.core.RudderClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class OfflinePaymentCollector(
    private val viewModel: PaymentViewModel2,
) : FlowCollector<Resource<OfflinePaymentStatusWrapper>> {
    override suspend fun emit(value: Resource<OfflinePaymentStatusWrapper>) {
        if (value is Resource.Success) {
            // Emit offline-payment success and auto-removed details.
            viewModel.viewModelScope.launch {
                viewModel.paymentStateFlow.emit(
                    PaymentState.AddOfflinePayment(
                        value.data?.status?.message,
                        value.data?.autoRemoved,
                    )
                )
            }
        } else if (value is Resource.Error) {
            // Show offline-payment error feedback.
            viewModel.viewModelScope.launch {
                // The toast is skipped when RudderClient has no application or the error has no
                // message.
                val context = RudderClient.getApplication()?.applicationContext
                val message = value.message
                if (context != null && message != null) {
                    message.showCustomToast(context, 0, true)
                }
            }
        }
    }
}
