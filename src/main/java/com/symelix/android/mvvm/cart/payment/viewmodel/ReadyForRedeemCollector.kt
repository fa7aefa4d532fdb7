/*
 * Handles the ready-for-redeem response. On success it shows any status message as a toast with
 * isSuccess set to false. It then passes the nested data to onReady when that data is present, and
 * reloads payment info only when the status code is true. ErrorResponse, Error and other results
 * do nothing.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.apiModel.ReadyForRedeemData
import com.symelix.android.mvvm.cart.payment.model.apiModel.ReadyForRedeemResponse
import com.symelix.android.mvvm.util.showMessageToastWithDefaults
import kotlinx.coroutines.flow.FlowCollector

internal class ReadyForRedeemCollector(
    private val viewModel: PaymentViewModel2,
    private val onReady: (ReadyForRedeemData) -> Unit
) : FlowCollector<Resource<ReadyForRedeemResponse>> {

    override suspend fun emit(value: Resource<ReadyForRedeemResponse>) {
        when (value) {
            is Resource.Success -> {
                value.data.status?.message?.let { message ->
                    message.showMessageToastWithDefaults(
                        viewModel.context,
                        isSuccess = false
                    )
                }
                // onReady is called before any reload, and it is skipped when the data is null.
                value.data.data?.let(onReady)
                // A null status or a null code is not equal to true, so no reload happens in those
                // cases.
                if (value.data.status?.code == true) {
                    viewModel.fetchPaymentInfo()
                }
            }

            is Resource.ErrorResponse -> {
            }

            is Resource.Error -> {
            }

            else -> Unit
        }
    }
}
