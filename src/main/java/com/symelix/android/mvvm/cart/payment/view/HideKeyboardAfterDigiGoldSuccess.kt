package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.platform.w3

internal class HideKeyboardAfterDigiGoldSuccess(
    private val keyboard: w3?
) {
    suspend operator fun invoke() {
        // With a null keyboard there is no call.
        keyboard?.a()
    }
}
