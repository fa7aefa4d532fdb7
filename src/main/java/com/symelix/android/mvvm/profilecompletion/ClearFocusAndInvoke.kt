/*
 * Wraps a click callback so that focus is cleared first and the wrapped onClick runs after it.
 */
package com.symelix.android.mvvm.profilecompletion

internal class ClearFocusAndInvoke(
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Clears focus with the default argument
        focusManager.clearFocus()
        onClick()
    }
}
