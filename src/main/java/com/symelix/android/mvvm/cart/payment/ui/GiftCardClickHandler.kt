/*
 * Wraps a gift-card apply action as a no-argument function: invoking it resets the view model's
 * gift-card state, then launches a coroutine on the view model's scope that builds
 * RetryApplyGiftCardCoroutine with these same inputs.
 */
package com.symelix.android.mvvm.cart.payment.ui

import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class GiftCardClickHandler(
    private val viewModel: PaymentViewModel2?,
    private val widgetModel: WidgetUiModel,
    private val giftCard: Ref.ObjectRef<PaymentApiData.Widget.GiftCard>,
    private val code: String
) : () -> Unit {

    fun applyGiftCard() {
        viewModel?.resetGiftCardState()
        // If the view model or its coroutine scope is null, nothing is launched.
        viewModel?.coroutineScope?.launch {
            RetryApplyGiftCardCoroutine(viewModel, widgetModel, giftCard, code)
        }
    }

    override fun invoke() {
        applyGiftCard()
    }
}
