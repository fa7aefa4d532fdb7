/*
 * Click handler that clears any gift-card error on the view model, then launches
 * AddCardModalCoroutine in the view model's coroutine scope to apply the card.
 */
package com.symelix.android.mvvm.cart.payment.ui

import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class AddCardModalClickAction(
    private val viewModel: PaymentViewModel2?,
    private val model: WidgetUiModel?,
    private val giftCard: Ref.ObjectRef<PaymentApiData.Widget.GiftCard>,
    private val giftCardValue: String
) : () -> Unit {
    override fun invoke() {
        viewModel?.clearGiftCardError()
        // If the view model or its scope is null, nothing is launched. The error clear always runs
        // first and synchronously, before the coroutine starts.
        viewModel?.coroutineScope?.launch {
            AddCardModalCoroutine(viewModel, model, giftCard, giftCardValue)
        }
    }

}
