/*
 * Opening the date picker marks the date field focused, requests input focus, then shows the
 * fragment's picker starting at the current month. One callback passed to the picker clears focus
 * and resets the flag. The trailing one gets the picked date, writes it to the view model's
 * birthday field and clears that field's focused flag.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import java.util.Calendar

class DatePickerOpenAction(
    private val focusRequester: FocusRequester,
    private val fragment: ProfileCompletionFragment,
    private val dateFocused: MutableState<Boolean>,
    private val focusManager: FocusManager
) {

    fun openDatePickerWithFocus() {
        dateFocused.value = true
        focusRequester.requestFocus()
        // With no context, no picker opens and the focused flag stays true.
        fragment.context?.let { ctx ->
            fragment.showDatePicker(
                ctx,
                {
                    focusManager.clearFocus()
                    dateFocused.value = false
                },
                Calendar.getInstance()[Calendar.MONTH], ""
            ) { date ->
                fragment.viewModel.birthdayField.text = date
                fragment.viewModel.birthdayField.focused = false
            }
        }
    }
}
