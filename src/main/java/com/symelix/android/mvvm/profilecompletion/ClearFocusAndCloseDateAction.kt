package com.symelix.android.mvvm.profilecompletion

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

/**
 * Run when the date picker closes: the field loses focus and its focus flag is cleared.
 */
class ClearFocusAndCloseDateAction(
    private val focusManager: FocusManager,
    private val dateFocused: MutableState<Boolean>
) {
    fun invoke() {
        focusManager.clearFocus()
        dateFocused.value = false
    }
}
