/*
 * Hides the software keyboard from a coroutine if a controller is present; a null controller makes
 * it a no-op.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardAfterDismiss(
    private val keyboard: SoftwareKeyboardController?
) {
    suspend operator fun invoke() {
        keyboard?.hide()
    }
}
