package com.symelix.android.mvvm.profilecompletion

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState
import kotlinx.coroutines.launch

class LoginStrapiResponseHandler(
    private val ctx: ProfileCompletionViewModel,
    private val type: Int
    ) {

    suspend operator fun invoke() {
        // A null response from the repository emits nothing at all.
        ProfileRepository.getLoginResponse()?.let { resp ->
            if (resp.isSuccessful) {
                // The loader is hidden in its own coroutine, so it does not hold up the page
                // navigation emitted below.
                ctx.viewModelScope.launch {
                    HideProgressBarEmitter(ctx).invoke()
                }
                // Stored before the OTP page state is emitted, so collectors reacting to that
                // state can read loginResponse.
                ctx.loginResponse = resp.body()
                // Type 1 continues with e-mail OTP verification, any other with mobile OTP
                if (type == 1)
                    ctx.mutableProfileDataState.emit(ProfileDataState.EnterEmailOtpVerifyPage)
                else
                    ctx.mutableProfileDataState.emit(ProfileDataState.EnterMobileOtpVerifyPage)
            } else if (resp.code() == 424) {
                ctx.viewModelScope.launch {
                    LoginStrapiConflictToastEmitter(ctx, resp).invoke()
                }
            } else {
                ctx.viewModelScope.launch {
                    LoginStrapiFailureToastEmitter(ctx, resp).invoke()
                }
            }
        }
    }
}
