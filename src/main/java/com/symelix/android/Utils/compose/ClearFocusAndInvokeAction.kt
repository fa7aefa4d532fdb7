/*
 * Wraps a callback so that focus is cleared from the current field before the action runs.
 */
package com.symelix.android.Utils.compose

import androidx.compose.ui.focus.FocusManager

class ClearFocusAndInvokeAction(
    private val focusManager: FocusManager,
    private val action: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        focusManager.clearFocus()
        action()
    }
}
