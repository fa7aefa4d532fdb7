/*
 * Collects offline-payment status results. A success becomes a RemoveOfflinePayment state on the
 * view model's payment state flow, carrying the status message and the auto-removed flag. An error
 * is shown as a toast, and any other Resource variant is ignored.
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

internal class OfflinePaymentStatusCollector(private val viewModel: PaymentViewModel2) :
    FlowCollector<Resource<OfflinePaymentStatusWrapper>> {
    override suspend fun emit(value: Resource<OfflinePaymentStatusWrapper>) {
        if (value is Resource.Success) {
            // The state is emitted from a new coroutine in viewModelScope, so emit returns without
            // waiting for the state flow to accept it.
            viewModel.viewModelScope.launch {
                viewModel.paymentStateFlow.emit(
                    PaymentState.RemoveOfflinePayment(
                        value.data?.status?.message,
                        value.data?.autoRemoved
                    )
                )
            }
        } else if (value is Resource.Error) {
            viewModel.viewModelScope.launch {
                // The toast appears only when RudderClient returns an application with an
                // available context and the error carries a message.
                RudderClient.getApplication()?.applicationContext?.let {
                    value.message?.showCustomToast(it, 0, true)
                }
            }
        }
    }

}
