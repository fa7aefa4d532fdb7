/*
 * Emits HideProgressBar on the view model's profile state, suspending the caller until emit
 * returns.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState

class HideProgressCoroutine(
    private val viewModel: ProfileCompletionViewModel
) {
    suspend fun run() {
        viewModel.mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
    }
}
