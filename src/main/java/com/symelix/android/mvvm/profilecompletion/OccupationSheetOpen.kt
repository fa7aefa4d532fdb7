/*
 * Opens the occupation picker: sets the shared open flag, requests focus on the field, then shows
 * a bottom sheet with the fragment's list and the view model's sheet state.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import com.symelix.android.Utils.compose.showBottomSheet

internal class OccupationSheetOpen(
    private val focusState: FocusRequester,
    private val fragment: ProfileCompletionFragment,
    private val sheetState: MutableState<Boolean>,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        sheetState.value = true
        focusState.requestFocus()
        fragment.showBottomSheet(
            content = OccupationSheetContent(fragment),
            modalBottomSheetState = fragment.viewModel.getSheetState(),
            onDismiss = OccupationSheetDismiss(focusManager, sheetState),
        )
    }
}
