package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.platform.w3

internal class HideKeyboardAfterDismiss(
    private val keyboard: w3?
) {
    suspend operator fun invoke() {
        // When keyboard is null, nothing is called.
        keyboard?.a()
    }
}
