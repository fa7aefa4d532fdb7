/*
 * Emits the same HideProgressBar state as hideIsdProgress, through the view model's mutable
 * profile state.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState

internal suspend fun ProfileCompletionViewModel.hideTahUserProgress() {
    mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
}
