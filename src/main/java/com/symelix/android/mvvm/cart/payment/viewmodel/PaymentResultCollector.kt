/*
 * Reacts to each payment result for one digi-gold item. On success it records "Success" for the
 * item id, passes the response's status message to setErrorMessage and refreshes the payment
 * summary. Any other resource records "Failure".
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentResponseData
import kotlinx.coroutines.flow.FlowCollector

class PaymentResultCollector(
    private val viewModel: PaymentViewModel2,
    private val digiGoldPopItemData: ResRedeem.DigiGoldPopItemData
) : FlowCollector<Resource<PaymentResponseData>> {
    override suspend fun emit(value: Resource<PaymentResponseData>) {
        if (value is Resource.Success) {
            viewModel.trackDigiGoldStatus(digiGoldPopItemData.id, "Success")
            viewModel.setErrorMessage(
                value.data.status?.message
            )
            viewModel.refreshPaymentSummary()
        } else {
            // Only the non-success path hides the loader in this collector.
            viewModel.hideLoader()
            viewModel.trackDigiGoldStatus(digiGoldPopItemData.id, "Failure")
        }
    }
}
