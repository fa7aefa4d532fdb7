/*
 * Opening the picker sets the spouse birthday field's focused flag and requests focus, then shows
 * the fragment's date picker starting at the current month. Closing is handled by
 * ClearFocusAndCloseDateAction, bound to the focus manager and the same flag. A picked date is
 * written to the view model's spouse birthday field.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import java.util.Calendar

class OpenBirthDatePickerAction(
    private val focusRequester: FocusRequester,
    private val fragment: ProfileCompletionFragment,
    private val birthDateFocused: MutableState<Boolean>,
    private val focusManager: FocusManager
) {

    fun openBirthDatePicker() {
        birthDateFocused.value = true
        focusRequester.requestFocus()
        // Without a context, no picker opens and the flag stays true.
        fragment.context?.let { ctx ->
            fragment.showDatePicker(
                ctx,
                ClearFocusAndCloseDateAction(
                    focusManager,
                    birthDateFocused
                )::invoke,
                Calendar.getInstance()[Calendar.MONTH], ""
            ) { date ->
                fragment.viewModel.spouseBirthdayField.text = date
            }
        }
    }
}
