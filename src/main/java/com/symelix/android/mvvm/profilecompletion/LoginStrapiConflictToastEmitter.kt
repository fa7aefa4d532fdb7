/*
 * Called by LoginStrapiResponseHandler when the login response has status 424. It emits an error
 * toast whose text is the HTTP status message.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState
import retrofit2.Response

class LoginStrapiConflictToastEmitter(
    private val ctx: ProfileCompletionViewModel,
    private val resp: Response<LoginResponseModel>
    ) {

    suspend operator fun invoke() {
        // The toast uses the status line's message, not the response error body.
        ctx.mutableProfileDataState.emit(
            ProfileDataState.ErrorToast(
                resp.message()
            )
        )
    }
}
