/*
 * Click handler that clears focus with the FocusManager and then runs the wrapped action, in the
 * same order as ClearFocusThenInvoke.
 */
package com.symelix.android.Utils.compose

import androidx.compose.ui.focus.FocusManager

class ValidateVpaClearAction(
    private val focusManager: FocusManager,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        clearFocusAndRun()
    }

    private fun clearFocusAndRun() {
        focusManager.clearFocus()
        action()
    }
}
