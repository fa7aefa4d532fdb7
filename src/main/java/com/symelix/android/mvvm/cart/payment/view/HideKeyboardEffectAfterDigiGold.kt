/*
 * A suspending wrapper around hiding the keyboard, used after a DigiGold redeem; a null controller
 * is ignored.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardEffectAfterDigiGold(
    private val keyboard: SoftwareKeyboardController?
) {
    suspend operator fun invoke() {
        keyboard?.hide()
    }
}
