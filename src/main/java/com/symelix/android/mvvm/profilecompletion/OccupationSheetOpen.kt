package com.symelix.android.mvvm.profilecompletion

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.l
import androidx.compose.ui.focus.w
import com.symelix.android.Utils.compose.showBottomSheet

internal class OccupationSheetOpen(
    private val focusState: w,
    private val fragment: ProfileCompletionFragment,
    private val sheetState: MutableState<Boolean>,
    private val focusManager: l,
) : () -> Unit {
    override fun invoke() {
        // Set to true before the sheet opens; OccupationSheetDismiss sets it back to false.
        ProfileCompletionFragment.setEmailFlag(sheetState, true)
        focusState.e()
        fragment.showBottomSheet(
            content = OccupationSheetContent(fragment),
            arrayClick = fragment.viewModelOf().getOccupationList(),
            onDismissRequest = OccupationSheetDismiss(focusManager, sheetState),
        )
    }
}
