/*
 * Callback that hides the supplied keyboard controller and silently does nothing when it is null.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardAction(private val keyboard: SoftwareKeyboardController?) : () -> Unit {
    override fun invoke() {
        keyboard?.hide()
    }
}
