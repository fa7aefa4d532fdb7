/*
 * Emits an error toast holding the HTTP status message of the given exception.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState
import retrofit2.HttpException

class SendOtpHttpErrorToastEmitter(
    private val ctx: ProfileCompletionViewModel,
    private val exception: Throwable
    ) {

    suspend operator fun invoke() {
        // This cast throws ClassCastException unless the throwable is an HttpException.
        ctx.mutableProfileDataState.emit(
            ProfileDataState.ErrorToast(
                (exception as HttpException).message()
            )
        )
    }
}
