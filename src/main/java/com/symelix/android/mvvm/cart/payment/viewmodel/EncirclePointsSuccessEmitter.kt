/*
 * Turns a successful gift-card and Encircle Points response into an ApplyEncirclePtsResponse state
 * on the view model's payment state flow. The response must be a Resource.Success, because the
 * cast throws otherwise; its data may still be null.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.apiModel.GiftCardAndEncircleResponse
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState

class EncirclePointsSuccessEmitter(
    private val viewModel: PaymentViewModel2,
    private val response: Resource<GiftCardAndEncircleResponse>,
) {
    suspend fun emit() {
        // Emit gift-card and Encircle Points apply success.
        viewModel.paymentStateFlow.emit(
            PaymentState.ApplyEncirclePtsResponse(
                (response as Resource.Success).data
            )
        )
    }
}
