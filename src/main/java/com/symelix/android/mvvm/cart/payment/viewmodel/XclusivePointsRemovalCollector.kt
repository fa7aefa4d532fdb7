/*
 * Handles the result of removing Xclusive points. The OTP-verified flag is cleared on every
 * result. A success publishes RemoveXclusivePoints and hands the inner data to onSuccess, and any
 * non-success except NoNetwork calls onFailure.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import kotlinx.coroutines.flow.FlowCollector

internal class XclusivePointsRemovalCollector(
    private val viewModel: PaymentViewModel2,
    private val onSuccess: (PaymentApiData.XclusiveSuccessData?) -> Unit,
    private val onFailure: () -> Unit
) : FlowCollector<Resource<PaymentApiData.XClusiveSuccess>> {
    override suspend fun emit(value: Resource<PaymentApiData.XClusiveSuccess>) {
        if (value is Resource.Success) {
            viewModel.otpVerifiedState.value = false
            // Unlike the other collectors, this emits directly, so onSuccess runs only after the
            // state flow accepts the value.
            viewModel.paymentStateFlow.emit(PaymentState.RemoveXclusivePoints(value.data))
            onSuccess(value.data?.data)
        } else {
            viewModel.otpVerifiedState.value = false
            if (value !is Resource.NoNetwork) {
                onFailure()
            }
        }
    }
}
