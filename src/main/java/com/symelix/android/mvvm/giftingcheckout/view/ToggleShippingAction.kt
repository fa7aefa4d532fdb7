/*
 * Flips the view model's addressSaving value, then sends an order-summary event labelled
 * "Shipping" with a segment map built after the flip.
 */
package com.symelix.android.mvvm.giftingcheckout.view

internal class ToggleShippingAction(private val fragment: GiftCheckoutFragment) : Function0<Unit> {
    override fun invoke() {
        toggleShipping()
    }

    fun toggleShipping() {
        GiftCheckoutFragment.viewModelOf(fragment).addressSaving.value = !(GiftCheckoutFragment.viewModelOf(fragment).addressSaving.value)
        GiftCheckoutFragment.viewModelOf(fragment).sessionRepository.sendOrderSummaryEvent(GiftCheckoutFragment.viewModelOf(fragment).buildSegmentMap(), "Shipping")
    }
}
