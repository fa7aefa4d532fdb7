/*
 * Called by LoginStrapiResponseHandler for any unsuccessful login response except 424. It emits an
 * error toast that carries the HTTP status message.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState
import retrofit2.Response

class LoginStrapiFailureToastEmitter(
    private val ctx: ProfileCompletionViewModel,
    private val resp: Response<LoginResponseModel> 
    ) {

    suspend operator fun invoke() {
        // The body is identical to the 424 case, and only the caller's branch differs.
        ctx.mutableProfileDataState.emit(
            ProfileDataState.ErrorToast(
                resp.message()
            )
        )
    }
}
