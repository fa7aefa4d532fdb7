package com.symelix.android.mvvm.profilecompletion

import androidx.compose.ui.platform.w3

internal class HideKeyboardAction2(private val keyboard: w3?) : () -> Unit {
    override fun invoke() {
        // With a null keyboard this call does nothing.
        keyboard?.a()
    }
}
