/*
 * Runs the forgot-password request for the value in errorMessage4, stores the returned status in
 * the shared reference, and branches on its code. True leads to the forgot-password page; anything
 * else reports the message and shows it as a toast. Both branches disable submit and record a
 * tracking event.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.models.cartModel.StatusModel
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.util.nullToEmpty
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class ForgotPasswordBlock(
    private val statusRef: Ref.ObjectRef<StatusModel>,
    private val vm: LoginViewModel,
    private val flag: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        // Writing into the caller's reference lets ForgotPasswordErrorToast read this same status.
        statusRef.element = LoginRepository.getStatus(nullToEmpty(vm.errorMessage4.value))
        if (statusRef.element?.code != null && statusRef.element?.code == true) {
            vm.isSubmitEnabled.value = false
            // Launched separately, so the tracking call below does not wait for the emission.
            vm.viewModelScope.launch { ForgotPasswordEmitFlow(vm).invoke() }
            vm.sessionRepository.trackForgotPasswordSubmit(
                nullToEmpty(vm.errorMessage4.value),
                flag.element,
                vm.attemptCount.toString()
            )
        } else {
            vm.handleProfileUpdate(
                200,
                statusRef.element?.message,
                vm.getSourcePageName(),
                "/api/v1/user/forgot_password",
                "",
                vm.countryCode,
                "")
            vm.viewModelScope.launch { ForgotPasswordErrorToast(statusRef, vm).invoke() }
            vm.isSubmitEnabled.value = false
            vm.sessionRepository.trackForgotPasswordClick()
        }
    }
}
