/*
 * Emits ShowProgressBar on the view model's profile state, which is the same as
 * SendOtpMobileProgressStarter.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState

class SendOtpMobileProgressEmitter(
    private val ctx: ProfileCompletionViewModel
    ) {

    suspend operator fun invoke() {
        ctx.mutableProfileDataState.emit(ProfileDataState.ShowProgressBar)
    }
}
