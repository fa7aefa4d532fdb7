package com.symelix.android.mvvm.profilecompletion

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.compose.collectIn

class UiErrorObserverCoroutine(private val fragment: ProfileCompletionFragment) {

    /**
     * Suspends for as long as errorEvents keeps emitting.
     */
    suspend fun run() {
        fragment.viewModel.stepState.collect {
            // error codes emitted by the view model for the invalid field
            when (it) {
                2 -> {
                    // Each code collects its field's error state on viewModelScope.
                    snapshotFlow { fragment.viewModel.firstNameField.isError }.collectIn(fragment.viewModel.viewModelScope)
                }
                3 -> {
                    snapshotFlow { fragment.viewModel.lastNameField.isError }.collectIn(fragment.viewModel.viewModelScope)
                }
                4 -> {
                    snapshotFlow { fragment.viewModel.emailField.isError }.collectIn(fragment.viewModel.viewModelScope)
                }
                5 -> {
                    snapshotFlow { fragment.viewModel.mobileField.isError }.collectIn(fragment.viewModel.viewModelScope)
                }
                7 -> {
                    snapshotFlow { fragment.viewModel.birthdayField.isError }.collectIn(fragment.viewModel.viewModelScope)
                }
            }
        }
    }
}
