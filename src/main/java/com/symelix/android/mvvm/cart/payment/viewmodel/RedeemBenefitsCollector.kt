/*
 * Collects redeem-benefits results. On success it emits AddCLBenefitRedeem and then calls
 * onSuccess with the nested data. Any other result becomes a Failure state, and onSuccess is not
 * called.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import kotlinx.coroutines.flow.FlowCollector

class RedeemBenefitsCollector(
    private val viewModel: PaymentViewModel2,
    private val onSuccess: (PaymentApiData.RedeemBenefitSuccessData?) -> Unit,
) : FlowCollector<Resource<PaymentApiData.RedeemBenefitSuccess>> {
    override suspend fun emit(value: Resource<PaymentApiData.RedeemBenefitSuccess>) {
        if (value !is Resource.Success) {
            // Emit redeem-benefits failure.
            viewModel.paymentStateFlow.emit(PaymentState.Failure(value.toString()))
            return
        }

        // Emit redeem-benefits success.
        viewModel.paymentStateFlow.emit(PaymentState.AddCLBenefitRedeem(value.data))
        // Runs after the state is emitted and may receive null when the response or its data is
        // absent.
        onSuccess(value.data?.data)
    }
}
