/*
 * Emits the ForgotPassword page type on the view model's page flow.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes

internal class ForgotPasswordEmitFlow(private val vm: LoginViewModel) {
    suspend operator fun invoke() {
        vm.pageTypeFlow.emit(
            PageTypes.ForgotPassword
        )
    }
}
