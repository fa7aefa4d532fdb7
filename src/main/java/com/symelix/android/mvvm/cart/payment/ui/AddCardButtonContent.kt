package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlin.jvm.internal.Ref

/**
 * Renders the add-another-gift-card entry inside a Box.
 */
private class AddCardButtonContent(
    private val appliedCards: List<PaymentApiData.Widget.GiftCard.AppliedCardModal>?,
    private val viewModel: PaymentViewModel2?,
    private val model: WidgetUiModel?,
    private val giftCard: Ref.ObjectRef<PaymentApiData.Widget.GiftCard>,
    private val giftCardValue: String
): (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Runs the body unless the masked change flags equal 16 and the composer allows skipping.
        if ((changed and 0b1010001) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -133041578,
                    changed,
                    -1,
                    "com.symelix.android.mvvm.cart.payment.ui.RedeemCardPage.<anonymous>.<anonymous>.<anonymous> (GiftCardPage.kt:436)",
                )
            }
            // Picks the first applied card whose action starts with "Add", ignoring case. It is
            // null when there is no match or the list is null.
            val addAnotherGiftCardData = appliedCards?.firstOrNull {
                it.action?.startsWith("Add", true) == true
            }

            // Not remembered: a new action is built on every recomposition.
            val addCardModalClickAction = AddCardModalClickAction(viewModel, model, giftCard, giftCardValue)

            addAnotherGiftCard(
                addAnotherGiftCardData = addAnotherGiftCardData,
                giftCardAction = addCardModalClickAction,
                composer = composer,
                changed = 0b1000,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the previously emitted entry.
            composer.skipToGroupEnd()
        }
    }

}
