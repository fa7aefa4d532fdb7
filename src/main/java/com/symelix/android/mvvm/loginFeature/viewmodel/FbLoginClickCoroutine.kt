/*
 * Emits FbSignUp on the view model's loginTypeFlow when isSignUp is true and FbSignIn otherwise,
 * so callers must run it inside a coroutine.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes

internal suspend fun fbLoginClickCoroutine(
    isSignUp: Boolean,
    viewModel: LoginViewModel
) {
    if (isSignUp) {
        viewModel.loginTypeFlow.emit(LoginTypes.FbSignUp)
    } else {
        viewModel.loginTypeFlow.emit(LoginTypes.FbSignIn)
    }
}
