/*
 * Turns the result of a resend request into a PaymentState on the view model's paymentStateFlow.
 * Success carries the response data and an error carries its message; other results are dropped.
 * Each state is emitted in a new coroutine in viewModelScope. So emit returns without waiting for
 * the state to be delivered, and the pending emission is cancelled when the view model is cleared.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.models.cartModel.EncircleValidateCustomerResponse
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ReSendEncircleOtpCollector(
    private val viewModel: PaymentViewModel2
) : FlowCollector<Resource<EncircleValidateCustomerResponse>> {

    override suspend fun emit(value: Resource<EncircleValidateCustomerResponse>) {
        when (value) {
            is Resource.Success -> {
                viewModel.viewModelScope.launch {
                    viewModel.paymentStateFlow.emit(
                        PaymentState.ReSendEncircleOtpResponse(value.data)
                    )
                }
            }

            is Resource.Error -> {
                viewModel.viewModelScope.launch {
                    viewModel.paymentStateFlow.emit(
                        PaymentState.Failure(value.message)
                    )
                }
            }

            else -> Unit
        }
    }
}
