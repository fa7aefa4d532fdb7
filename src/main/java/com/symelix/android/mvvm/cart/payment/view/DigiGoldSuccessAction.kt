/*
 * Records a DigiGold success for the caller. After launching a keyboard hide, it writes the
 * redeemed weight and price into shared Ref holders and sets the shared boolean state to true, so
 * the caller reads the new values through those same holders.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class DigiGoldSuccessAction(
    private val scope: CoroutineScope,
    private val grams: Ref.DoubleRef,
    private val redeem: ResRedeem,
    private val price: Ref.DoubleRef,
    private val stateRef: Ref.ObjectRef<MutableState<Boolean>>,
    private val keyboard: SoftwareKeyboardController?
) {
    fun onDigiGoldSuccess() {
        scope.launch { HideKeyboardAfterDigiGoldSuccess(keyboard)() }
        // When DigiGold data is missing, both holders are reset to 0.0 rather than keeping their
        // old values.
        grams.element = redeem.digiGoldData?.weight ?: 0.0
        price.element = redeem.digiGoldData?.price ?: 0.0
        stateRef.element.value = true
    }
}
