package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.Utils.compose.collectIn

class UiErrorObserverCoroutine(private val fragment: ProfileCompletionFragment) {

    /**
     * Suspends for as long as errorEvents keeps emitting.
     */
    suspend fun run() {
        viewModelOf(fragment).errorEvents().collect {
            // error codes emitted by the view model for the invalid field
            when (it) {
                2 -> {
                    // Each code sends its field's state flow to collectIn on viewModelScope.
                    viewModelOf(fragment).nameFieldState().asFlow().collectIn(viewModelOf(fragment).viewModelScope)
                }
                3 -> {
                    viewModelOf(fragment).lastNameFieldState().asFlow().collectIn(viewModelOf(fragment).viewModelScope)
                }
                4 -> {
                    viewModelOf(fragment).emailFieldState().asFlow().collectIn(viewModelOf(fragment).viewModelScope)
                }
                5 -> {
                    viewModelOf(fragment).mobileFieldState().asFlow().collectIn(viewModelOf(fragment).viewModelScope)
                }
                7 -> {
                    viewModelOf(fragment).birthDateFieldState().asFlow().collectIn(viewModelOf(fragment).viewModelScope)
                }
            }
        }
    }
}
