/*
 * Watches the view model's step state and, for each step value, observes the error flag of the
 * matching form field. coroutineScope gives each value its own scope, which is passed to
 * collectIn. collectLatest cancels that scope when a newer step value arrives. This way only the
 * field for the latest value is observed.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.compose.collectIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

class UiErrorObserverCoroutine(private val fragment: ProfileCompletionFragment) {

    suspend fun run() {
        fragment.viewModel.stepState.collectLatest { coroutineScope {
            // error codes emitted by the view model for the invalid field
            when (it) {
                2 -> {
                    // Each code collects its field's error state until the next step value arrives.
                    snapshotFlow { fragment.viewModel.firstNameField.isError }.collectIn(this)
                }
                3 -> {
                    snapshotFlow { fragment.viewModel.lastNameField.isError }.collectIn(this)
                }
                4 -> {
                    snapshotFlow { fragment.viewModel.emailField.isError }.collectIn(this)
                }
                5 -> {
                    snapshotFlow { fragment.viewModel.mobileField.isError }.collectIn(this)
                }
                // Code 6 has no case here, so it and any other unlisted value observe no field.
                7 -> {
                    snapshotFlow { fragment.viewModel.birthdayField.isError }.collectIn(this)
                }
            }
        } }
    }
}
