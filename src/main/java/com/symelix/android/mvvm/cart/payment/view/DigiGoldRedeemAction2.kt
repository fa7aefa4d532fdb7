/*
 * Click handler for a redeem entry. It hides the soft keyboard and calls onClosed, then sends a
 * payment click event built from redeem's fields and a selected-offers event.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DigiGoldRedeemAction2(
    private val scope: CoroutineScope,
    private val onClosed: () -> Unit,
    private val viewModel: PaymentViewModel2,
    private val redeem: ResRedeem,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so onClosed and the tracking calls do not wait for the keyboard
        // to hide; a null controller skips hiding.
        scope.launch {
            keyboardController?.hide()
        }
        onClosed()

        viewModel.trackClickPaymentEvent(
            redeem.digiGoldUiData?.title,
            redeem.digiGoldUiData?.description,
            redeem.digiGoldUiData?.isSelected,
            redeem.status,
            redeem.digiGoldUiData?.amount
        )
        viewModel.trackSelectedOffers()
    }
}
