package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.models.cartModel.OrderDetailsModel
import com.symelix.android.models.paymentModel.PaymentDetailModel
import com.symelix.android.mvvm.base.webService.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class OrderDetailsCollector(
    private val model: PaymentDetailModel,
    private val viewModel: PaymentViewModel2
) : FlowCollector<Resource<OrderDetailsModel>> {

    override suspend fun emit(value: Resource<OrderDetailsModel>) {
        when (value) {
            is Resource.Success -> {
                val gatewayUrl = model.requestDetails.gatewayUrl

                // The order counts as paid only when the gateway URL contains "thank_you",
                // ignoring case. A null URL takes the pending path.
                if (gatewayUrl?.contains(
                        "thank_you",
                        true
                    ) != true
                ) {
                    viewModel.handlePendingPayment(model)
                } else {
                    // The order is marked paid before the success analytics event is tracked.
                    viewModel.markOrderPaid(model, true)

                    viewModel.analyticsTracker.trackOrderSuccess(
                        model = model,
                        allowSpecial = viewModel.xclusiveData,
                        orderId = viewModel.orderId,
                        cartInfo = viewModel.cartInfo,
                        extraParams= viewModel.extraParams,
                        sessionToken = viewModel.sessionToken,
                        selectedBankCardName = viewModel.selectedBankName,
                        encirclePoints = viewModel.encircleInfoLiveData.value?.balancePoints,
                        isCertificate = viewModel.paymentData?.summary?.titanEncircle,
                        summary = viewModel.paymentData?.summary,
                        type = viewModel.paymentMethod,
                        expiryDate = viewModel.cardExpiry.value
                    )
                }

                // Runs on every success, after either the paid or the pending branch. Other
                // results are ignored.
                viewModel.handleOrderDetails(model, value.data)
            }

            else -> Unit
        }
    }
}
