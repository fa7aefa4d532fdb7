/*
 * Dismiss handler for the occupation sheet: it logs the call, drops focus, then marks the shared
 * open flag false.
 */
package com.symelix.android.mvvm.profilecompletion

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class OccupationSheetDismiss(
    private val focusManager: FocusManager,
    private val sheetState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        Log.d("drone", "OccupationField: dismiss called")
        focusManager.clearFocus()
        // Composables reading this shared state see the sheet as closed after this write.
        sheetState.value = false
    }
}
