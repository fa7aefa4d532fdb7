package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState

/**
 * Only emits the progress state; it makes no request itself.
 */
class ShowLoginProgressCoroutine(private val viewModel: ProfileCompletionPageViewModel) {

    suspend fun run() {
        viewModel.getMutableProfileDataStateOf()
            .emit(ProfileDataState.ShowProgressBar)
    }

}
