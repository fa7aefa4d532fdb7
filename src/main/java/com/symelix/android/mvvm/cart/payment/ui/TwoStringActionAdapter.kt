/*
 * Wraps a two-argument callback, forwarding the card code and gift card value unchanged.
 */
package com.symelix.android.mvvm.cart.payment.ui

private class TwoStringActionAdapter(private val action: (String?, String) -> Unit): (String?, String) -> Unit {
    override fun invoke(cardCode: String?, giftCardValue: String) {
        action(cardCode, giftCardValue)
    }

}
