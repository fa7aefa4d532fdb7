/*
 * Callback that clears the current Compose focus through the supplied focus manager.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.ui.focus.FocusManager

internal class FocusClearAction(private val focusManager: FocusManager) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
    }
}
