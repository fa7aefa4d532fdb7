/*
 * Callback that hides the software keyboard, or does nothing when no controller was supplied.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ClearKeyboardAction(private val keyboard: SoftwareKeyboardController?) : () -> Unit {
    override fun invoke() {
        keyboard?.hide()
    }
}
