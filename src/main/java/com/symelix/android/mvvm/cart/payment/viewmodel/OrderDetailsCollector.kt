/*
 * Handles the result of an order-details request for one payment model. On success it checks the
 * model's gateway URL. If the URL contains thank_you, in any letter case, the order is marked paid
 * and a success analytics event is sent with values read from the view model. Otherwise the view
 * model's pending-payment handling runs. Both branches then pass the order details on to
 * handleOrderDetails, and results other than Success are ignored.
 */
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
                val gatewayUrl = model.getGatewayUrl()

                // A null URL makes the comparison false, so it is treated as pending, the same as
                // a URL without the marker.
                if (gatewayUrl?.contains(
                        "thank_you",
                        true
                    ) != true
                ) {
                    viewModel.handlePendingPayment(model)
                } else {
                    viewModel.markOrderPaid(model, true)

                    viewModel.analyticsTracker.trackOrderSuccess(
                        model,
                        viewModel.xclusiveData,
                        viewModel.orderId,
                        viewModel.cartInfo,
                        viewModel.extraParams,
                        viewModel.sessionToken,
                        viewModel.selectedBankName,
                        viewModel.encircleInfo.value?.balancePoints,
                        viewModel.paymentData?.summary?.titanEncircle,
                        viewModel.paymentData?.summary,
                        viewModel.paymentMethod,
                        viewModel.cardExpiry.value
                    )
                }

                // This runs after either branch, so the details are handled whether the order was
                // marked paid or left pending.
                viewModel.handleOrderDetails(model, value.data)
            }

            else -> Unit
        }
    }
}
