/*
 * Emits HideProgressBar on the view model's shared profile state so that collectors hide the
 * loader.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState

class HideProgressBarEmitter(
    private val ctx: ProfileCompletionViewModel
    ) {

    suspend operator fun invoke() {
        ctx.mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
    }
}
