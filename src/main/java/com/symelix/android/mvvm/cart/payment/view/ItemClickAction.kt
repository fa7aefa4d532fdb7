/*
 * Sends a Digi Gold redeem analytics event for a clicked option, choosing value or grams tracking
 * by the view model's tabIndex.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

class ItemClickAction(
    private val viewModel: PaymentViewModel2,
    private val item: ResRedeem.DigiGoldPopItemData
) {
    fun handleClick() {
        val timer = viewModel.tabIndex.value
        // The amount segment (0) tracks the value redeemed, and grams track the weight.
        if (timer == 0) {
            // goldRate is passed as text, or null when absent, and extra properties start as an
            // empty map.
            viewModel.analyticsTracker.trackDigiGoldRedeemValue(item.title, item.goldRate?.toString(), item.amount, HashMap())
        } else {
            viewModel.analyticsTracker.trackDigiGoldRedeemGms(item.title, item.goldRate?.toString(), item.quantity, HashMap())
        }
    }
}
