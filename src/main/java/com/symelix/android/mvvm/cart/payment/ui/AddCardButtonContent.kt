/*
 * Composable box content that shows the add-another-gift-card control. It picks the applied-card
 * entry whose action starts with "Add", builds a click handler bound to the payment view model,
 * and passes both to AddAnotherGiftCard.
 */
package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlin.jvm.internal.Ref

private class AddCardButtonContent(
    private val appliedCards: List<PaymentApiData.Widget.GiftCard.AppliedCardModal>?,
    private val viewModel: PaymentViewModel2?,
    private val model: WidgetUiModel?,
    private val giftCard: Ref.ObjectRef<PaymentApiData.Widget.GiftCard>,
    private val giftCardValue: String
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // The match ignores case. A null list or a list with no matching entry yields null, and
        // AddAnotherGiftCard receives that null unchanged.
        val addAnotherGiftCardData = appliedCards?.firstOrNull {
            it.action?.startsWith("Add", true) == true
        }

        val addCardModalClickAction = AddCardModalClickAction(viewModel, model, giftCard, giftCardValue)

        AddAnotherGiftCard(addAnotherGiftCardData, addCardModalClickAction)
    }
}
