/*
 * A suspending wrapper that hides the software keyboard when a controller exists, and does nothing
 * when it is null.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardAfterDigiGoldSuccess(
    private val keyboard: SoftwareKeyboardController?
) {
    suspend operator fun invoke() {
        keyboard?.hide()
    }
}
