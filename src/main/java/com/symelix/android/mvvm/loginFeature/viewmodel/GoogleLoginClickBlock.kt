/*
 * Emits GoogleSignUp on the view model's login-type flow when isSignUp is true, and GoogleSignIn
 * otherwise.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes

internal class GoogleLoginClickBlock(
    private val isSignUp: Boolean,
    private val vm: LoginViewModel
) {
    suspend operator fun invoke() {
        if (isSignUp) {
            vm.loginTypeFlow.emit(
                LoginTypes.GoogleSignUp
            )
        } else {
            vm.loginTypeFlow.emit(
                LoginTypes.GoogleSignIn
            )
        }
    }
}
