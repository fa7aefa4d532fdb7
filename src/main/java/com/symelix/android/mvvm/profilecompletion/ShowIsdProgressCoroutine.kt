/*
 * Emits ShowProgressBar on the view model's profile state, the same as the login and OTP-email
 * variants.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState

class ShowIsdProgressCoroutine(private val viewModel: ProfileCompletionViewModel) {

    suspend fun run() {
        viewModel.mutableProfileDataState.emit(ProfileDataState.ShowProgressBar)
    }

}
