package com.symelix.android.mvvm.profilecompletion

import androidx.compose.ui.platform.w3

internal class DismissKeyboardAction(private val keyboard: w3?) : () -> Unit {
    override fun invoke() {
        // Does nothing when no keyboard was supplied.
        keyboard?.a()
    }
}
