/*
 * Suspending retry step that applies the gift card again with the widget model's payment type and
 * method, then emits the GIFT_CARD flow step.
 */
package com.symelix.android.mvvm.cart.payment.ui

import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlin.jvm.internal.Ref

internal suspend fun RetryApplyGiftCardCoroutine(
    viewModel: PaymentViewModel2?,
    model: WidgetUiModel?,
    giftCard: Ref.ObjectRef<PaymentApiData.Widget.GiftCard>,
    giftCardValue: String
) {
    viewModel?.applyGiftCard(
        model?.paymentType,
        model?.paymentMethod,
        giftCard.element?.defaultGiftCard?.isApplicable,
        giftCardValue
    )
    viewModel?.emitUiState(PaymentFlowStep.GIFT_CARD)
}
