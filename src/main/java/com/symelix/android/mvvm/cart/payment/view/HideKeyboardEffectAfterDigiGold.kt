package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.platform.w3

internal class HideKeyboardEffectAfterDigiGold(
    private val keyboard: w3?
) {
    suspend operator fun invoke() {
        // A null keyboard means this call does nothing.
        keyboard?.a()
    }
}
