/*
 * Emits an error toast with the message of the status in the shared reference, read when invoke
 * runs rather than when the object is built.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.models.cartModel.StatusModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import kotlin.jvm.internal.Ref

internal class ForgotPasswordErrorToast(
    private val statusRef: Ref.ObjectRef<StatusModel>,
    private val vm: LoginViewModel
) {
    suspend operator fun invoke() {
        vm.pageTypeFlow.emit(
            PageTypes.ToastErrorMsg(statusRef.element?.message)
        )
    }
}
