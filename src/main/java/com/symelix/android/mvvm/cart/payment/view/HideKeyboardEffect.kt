/*
 * A suspending helper that calls hide on the keyboard controller, and skips the call when no
 * controller is given.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardEffect(
    private val keyboard: SoftwareKeyboardController?
) {
    suspend operator fun invoke() {
        keyboard?.hide()
    }
}
