/*
 * Hides the software keyboard inside a coroutine; when the controller is null, nothing happens.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardEffectAfterCancel(
    private val keyboard: SoftwareKeyboardController?
) {
    suspend operator fun invoke() {
        keyboard?.hide()
    }
}
