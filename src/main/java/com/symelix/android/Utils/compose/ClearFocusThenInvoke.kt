/*
 * Click handler that first clears focus through the given FocusManager, then runs the wrapped
 * action.
 */
package com.symelix.android.Utils.compose

import androidx.compose.ui.focus.FocusManager

class ClearFocusThenInvoke(
    private val focusManager: FocusManager,
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        clearFocusAndRun()

    }
    private fun clearFocusAndRun() {
        // Focus is dropped before the action runs, never after.
        focusManager.clearFocus()
        action()
    }
}
