/*
 * Click action that clears focus through the given FocusManager first, and only then runs onClick.
 */
package com.symelix.android.Utils.compose

class ClearFocusAction(
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        focusManager.clearFocus()
        onClick.invoke()
    }
}
