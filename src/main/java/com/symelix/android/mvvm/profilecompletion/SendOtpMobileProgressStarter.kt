/*
 * Emits ShowProgressBar on the view model's profile state, the same as
 * SendOtpMobileProgressEmitter.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState

class SendOtpMobileProgressStarter(
    private val ctx: ProfileCompletionViewModel
    ) {

    suspend operator fun invoke() {
        ctx.mutableProfileDataState.emit(ProfileDataState.ShowProgressBar)
    }
}
