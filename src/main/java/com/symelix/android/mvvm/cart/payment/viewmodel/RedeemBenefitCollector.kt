/*
 * Publishes the outcome of the benefit-removal request on paymentStateFlow. Success emits
 * RemoveCLBenefitRedeem with the response and then calls onSuccess with its inner data, which may
 * be null. Every other result emits Failure built from the result's toString text.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import kotlinx.coroutines.flow.FlowCollector

internal class RedeemBenefitCollector(
    private val viewModel: PaymentViewModel2,
    private val onSuccess: (PaymentApiData.RedeemBenefitSuccessData?) -> Unit
) : FlowCollector<Resource<PaymentApiData.RedeemBenefitSuccess>> {

    override suspend fun emit(value: Resource<PaymentApiData.RedeemBenefitSuccess>) {
        when (value) {
            is Resource.Success -> {
                // The state is emitted in this coroutine before onSuccess is called.
                viewModel.paymentStateFlow.emit(
                    PaymentState.RemoveCLBenefitRedeem(value.data)
                )
                onSuccess(value.data?.data)
            }

            else -> viewModel.paymentStateFlow.emit(
                PaymentState.Failure(value.toString())
            )
        }
    }
}
