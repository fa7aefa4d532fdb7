package com.symelix.android.mvvm.profilecompletion

import androidx.compose.ui.platform.w3

internal class ClearKeyboardAction(private val keyboard: w3?) : () -> Unit {
    override fun invoke() {
        // A null keyboard leaves this call without effect.
        keyboard?.a()
    }
}
