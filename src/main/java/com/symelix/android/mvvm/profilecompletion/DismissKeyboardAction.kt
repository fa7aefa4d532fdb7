/*
 * Invoking hides the given software keyboard; with a null controller the call is skipped.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class DismissKeyboardAction(private val keyboard: SoftwareKeyboardController?) : () -> Unit {
    override fun invoke() {
        keyboard?.hide()
    }
}
