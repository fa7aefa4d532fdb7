/*
 * Handles a tap on a redeem item. After launching a keyboard hide, a redeemable item has its
 * instalment terms tracked and logged when popup info exists, and it is stored as the expanded
 * item with the details popup opened. Any other item is sent straight to redeemBenefits.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RedeemClickAction(
    private val scope: CoroutineScope,
    private val redeem: ResRedeem,
    private val viewModel: PaymentViewModel2,
    private val keyboard: SoftwareKeyboardController?
) {
    fun onRedeemClick() {
        scope.launch { HideKeyboardEffect(keyboard)() }
        // A null isRedeemable counts as not redeemable, so such an item takes the redeemBenefits
        // branch.
        if (redeem.isRedeemable == true) {
            redeem.popupInfo?.let {
                viewModel.trackInstalmentEvent(
                    it.months,
                    it.instalments,
                    it.amount
                )
            }
            // The expanded item is set before the popup flag turns true, so the item is already in
            // place when the popup opens.
            expandedPopItem.value = redeem
            popDetailsExpanded.value = true
            redeem.popupInfo?.let {
                viewModel.logInstalmentDetails(
                    it.months,
                    it.instalments,
                    it.amount,
                    it.interest,
                    it.totalAmount.toString()
                )
            }
        } else {
            // Success is reported through RedeemSuccessCallback, and failure gets a no-op
            // callback.
            viewModel.redeemBenefits(
                RedeemSuccessCallback(viewModel)::onRedeemBenefitSuccess,
                EmptyCallback::noOp
            )
        }
    }
}
