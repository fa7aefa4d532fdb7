package com.symelix.android.mvvm.profilecompletion

import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.compose.collectIn

class UiErrorObserverCoroutine(private val fragment: ProfileCompletionFragment) {

    /**
     * Suspends for as long as errorEvents keeps emitting.
     */
    suspend fun run() {
        fragment.viewModel.errorEvents().collect {
            // error codes emitted by the view model for the invalid field
            when (it) {
                2 -> {
                    // Each code sends its field's state flow to collectIn on viewModelScope.
                    fragment.viewModel.nameFieldState().asFlow().collectIn(fragment.viewModel.viewModelScope)
                }
                3 -> {
                    fragment.viewModel.lastNameFieldState().asFlow().collectIn(fragment.viewModel.viewModelScope)
                }
                4 -> {
                    fragment.viewModel.emailFieldState().asFlow().collectIn(fragment.viewModel.viewModelScope)
                }
                5 -> {
                    fragment.viewModel.mobileFieldState().asFlow().collectIn(fragment.viewModel.viewModelScope)
                }
                7 -> {
                    fragment.viewModel.birthDateFieldState().asFlow().collectIn(fragment.viewModel.viewModelScope)
                }
            }
        }
    }
}
