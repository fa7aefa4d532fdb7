package com.symelix.android.Utils.compose

class ClearFocusAction(
    private val focusManager: androidx.compose.ui.focus.l,
    private val onClick: () -> Unit
) : () -> Unit {

    /**
     * The focusManager call always completes before onClick runs, and onClick runs even when focus
     * needs no change.
     */
    override fun invoke() {
        androidx.compose.ui.focus.l.i(focusManager, false, 1, null)
        onClick.invoke()
    }
}
