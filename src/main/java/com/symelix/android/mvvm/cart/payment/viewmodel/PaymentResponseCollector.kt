/*
 * Handles a payment response only when it succeeds and carries applicable payment methods. In that
 * case it clears three view-model sections, refreshes the shared payment summary store with the
 * whole response, and then applies the methods. A response without methods, or a result other than
 * Success, changes nothing.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.PaymentSummaryStore
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentResponseData
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentResponseCollector(
    private val viewModel: PaymentViewModel2
) : FlowCollector<Resource<PaymentResponseData>> {

    override suspend fun emit(value: Resource<PaymentResponseData>) {
        if (value is Resource.Success) {
            value.data.applicablePaymentMethods?.let { paymentData ->
                viewModel.clearMakeItSpecial("")
                viewModel.clearTopMenu("")
                viewModel.clearShipping("")
                // The refresh is skipped if getInstance returns null, but the payment data is
                // still applied.
                PaymentSummaryStore.getInstance()?.refresh(value.data)
                viewModel.applyPaymentData(paymentData)
            }
        }
    }
}
