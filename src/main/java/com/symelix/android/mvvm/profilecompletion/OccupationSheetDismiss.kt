package com.symelix.android.mvvm.profilecompletion

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.l

internal class OccupationSheetDismiss(
    private val focusManager: l,
    private val sheetState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        Log.d("drone", "OccupationField: dismiss called")
        l.i(focusManager, false, 1, null)
        // Puts the flag that OccupationSheetOpen set to true back to false, after the focus call.
        ProfileCompletionFragment.setEmailFlag(sheetState, false)
    }
}
