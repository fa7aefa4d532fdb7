/*
 * Handles the DigiGold redeem tap: it launches a keyboard hide in the given scope, reports the
 * DigiGold price and weight to analytics, and then starts the DIGI_GOLD payment step.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DigiGoldRedeemAction(
    private val scope: CoroutineScope,
    private val viewModel: PaymentViewModel2,
    private val redeem: ResRedeem,
    private val keyboard: SoftwareKeyboardController?
) {
    fun onDigiGoldRedeem() {
        scope.launch { HideKeyboardEffectAfterDigiGold(keyboard)() }
        val data = redeem.digiGoldData
        // When DigiGold data is missing, null price and weight strings are sent; the event is
        // still tracked.
        viewModel.analyticsTracker.trackRedeemDigiGoldPopup(data?.price?.toString(), data?.weight?.toString(), HashMap())
        // This uses the view model's nullable scope, so no step is emitted when that scope is
        // null.
        viewModel.coroutineScope?.launch { DigiGoldPaymentCoroutine(viewModel)() }
    }
}
