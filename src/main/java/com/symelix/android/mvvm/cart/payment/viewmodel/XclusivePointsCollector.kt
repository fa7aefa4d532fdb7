/*
 * Collects X Clusive add-points results. Every outcome resets otpVerifiedState to false. Success
 * emits AddXclusivePoints and then calls onSuccess with the nested data. Failures call onError,
 * except when there is no network.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import kotlinx.coroutines.flow.FlowCollector

class XclusivePointsCollector(
    private val viewModel: PaymentViewModel2,
    private val onSuccess: (PaymentApiData.XclusiveSuccessData?) -> Unit,
    private val onError: () -> Unit,
) : FlowCollector<Resource<PaymentApiData.XClusiveSuccess>> {
    override suspend fun emit(value: Resource<PaymentApiData.XClusiveSuccess>) {
        if (value !is Resource.Success) {
            // Reset the flag; report the error unless there is no network.
            viewModel.otpVerifiedState.value = false
            onError.takeIf { value !is Resource.NoNetwork }?.invoke()
            return
        }

        // Emit X Clusive success.
        viewModel.otpVerifiedState.value = false
        viewModel.paymentStateFlow.emit(PaymentState.AddXclusivePoints(value.data))
        // Called after the state emission and may get null data.
        onSuccess(value.data?.data)
    }
}
