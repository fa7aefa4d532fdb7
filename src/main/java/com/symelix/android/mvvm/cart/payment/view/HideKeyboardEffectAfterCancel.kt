package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.platform.w3

internal class HideKeyboardEffectAfterCancel(
    private val keyboard: w3?
) {
    suspend operator fun invoke() {
        // Returns without doing anything if keyboard is null.
        keyboard?.a()
    }
}
