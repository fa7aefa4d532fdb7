package com.symelix.android.mvvm.profilecompletion

import androidx.compose.ui.focus.l

/**
 * Makes the same focus call as OccupationSheetDismiss, without resetting the sheet flag.
 */
internal class FocusClearAction(private val focusManager: l) : () -> Unit {
    override fun invoke() {
        l.i(focusManager, false, 1, null)
    }
}
