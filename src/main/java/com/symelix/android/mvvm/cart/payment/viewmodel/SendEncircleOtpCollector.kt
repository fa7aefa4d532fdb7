/*
 * Forwards Encircle OTP send results to the view model's payment state flow. A success emits
 * SendEncircleOtpResponse with the customer response data, an error emits Failure with the error
 * message, and any other Resource variant is dropped.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.models.cartModel.EncircleValidateCustomerResponse
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SendEncircleOtpCollector(private val viewModel: PaymentViewModel2) :
    FlowCollector<Resource<EncircleValidateCustomerResponse>> {
    override suspend fun emit(value: Resource<EncircleValidateCustomerResponse>) {
        if (value is Resource.Success) {
            // The state is launched in viewModelScope rather than emitted directly, so this
            // collector does not suspend on the state flow.
            viewModel.viewModelScope.launch {
                viewModel.paymentStateFlow.emit(PaymentState.SendEncircleOtpResponse(value.data))
            }
        } else if (value is Resource.Error) {
            viewModel.viewModelScope.launch {
                viewModel.paymentStateFlow.emit(PaymentState.Failure(value.message))
            }
        }
    }
}
