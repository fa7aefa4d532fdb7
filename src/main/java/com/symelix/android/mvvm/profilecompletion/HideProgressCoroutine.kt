package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState

/**
 * Only emits the hide state; it makes no request itself.
 */
class HideProgressCoroutine(
    private val viewModel: ProfileCompletionPageViewModel
) {
    suspend fun run() {
        viewModel.getMutableProfileDataStateOf().emit(ProfileDataState.HideProgressBar)
    }
}
