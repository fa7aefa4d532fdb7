/*
 * Emits an error-toast page type with the status model's message on the view model's page flow; a
 * null model gives a null message.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.models.cartModel.StatusModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes

internal class CheckEmailForgotPasswordToast(
    private val vm: LoginViewModel,
    private val model: StatusModel?
) {
    suspend operator fun invoke() {
        vm.pageTypeFlow.emit(
            PageTypes.ToastErrorMsg(model?.message)
        )
    }
}
