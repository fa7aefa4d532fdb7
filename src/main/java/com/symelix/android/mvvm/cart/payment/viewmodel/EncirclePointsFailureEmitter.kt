/*
 * Turns an error result from the gift-card and Encircle Points request into a failure state and
 * emits it on the view model's payment state flow. The caller must pass a Resource.Error, because
 * the cast throws otherwise.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.apiModel.GiftCardAndEncircleResponse
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState

class EncirclePointsFailureEmitter(
    private val viewModel: PaymentViewModel2,
    private val response: Resource<GiftCardAndEncircleResponse>,
) {
    suspend fun emit() {
        // Emit gift-card and Encircle Points apply failure.
        viewModel.paymentStateFlow.emit(
            PaymentState.Failure(
                (response as Resource.Error).message
            )
        )
    }
}
