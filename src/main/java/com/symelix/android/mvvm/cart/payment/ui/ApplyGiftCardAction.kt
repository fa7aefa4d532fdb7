/*
 * Callback that records a gift-card removal with analytics, stores the card code in the given
 * state, turning null into an empty string, and switches the shared progress loader on.
 */
package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.runtime.MutableState
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

private class ApplyGiftCardAction(private val viewModel: PaymentViewModel2?, private val state: MutableState<String>) : (String?, String) -> Unit {
    override fun invoke(cardCode: String?, giftCardValue: String) {
        viewModel?.analyticsTracker?.trackGiftCardRemove(giftCardValue)
        state.value = cardCode.orEmpty()
        progressLoaderState.value = true
    }
}
