package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The applied digi gold card's Remove: hides the keyboard, keeps the card's price and weight in the
 * two refs for the confirmation, and shows the remove dialog.
 */
internal class RemoveRedeemAction(
    private val scope: CoroutineScope,
    private val amountRef: Ref.DoubleRef,
    private val redeem: ResRedeem,
    private val statusRef: Ref.DoubleRef,
    private val showRemoveDialog: Ref.ObjectRef<MutableState<Boolean>>,
    private val keyboard: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        scope.launch { keyboard?.hide() }
        amountRef.element = redeem.digiGoldData?.price ?: 0.0
        statusRef.element = redeem.digiGoldData?.weight ?: 0.0
        showRemoveDialog.element.value = true
    }
}
