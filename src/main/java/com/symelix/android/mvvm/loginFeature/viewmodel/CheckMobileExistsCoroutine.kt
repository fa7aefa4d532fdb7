/*
 * Asks the repository whether a mobile number with its ISD code is registered and updates view
 * model state to match. When the user exists, it copies the login flags and email and marks the
 * mobile as registered. An explicit "not found" clears loading and marks it unregistered. Every
 * other outcome, including an exception, clears loading and shows a toast.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import kotlin.coroutines.cancellation.CancellationException

class CheckMobileExistsCoroutine(
    private val mobile: String,
    private val isdCode: String,
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        try {
            // Any Exception thrown in this block ends in the catch below.
            val response = LoginRepository.checkUserExistsWithId(mobile, isdCode)
            // Computed once, while the body is read again at each check.
            val isSuccessful = response?.isSuccessful == true
            if (isSuccessful && response?.body()?.status?.success == true) {
                if (response?.body()?.userExists == true) {
                    val customerInfo = response?.body()?.loginFlag
                    viewModel.setHasPassword(customerInfo?.hasPassword)
                    viewModel.setMobileVerified(customerInfo?.isMobileVerified)
                    viewModel.setEmailVerified(customerInfo?.isEmailVerified)
                    viewModel.setRegisteredEmail(response?.body()?.userData?.email)
                    viewModel.isMobileRegistered().value = true
                    return
                }
            }
            // Only an explicit userExists == false matches. A null userExists falls through to the
            // toast below.
            if (isSuccessful && response?.body()?.status?.success == true) {
                if (response?.body()?.userExists == false) {
                    viewModel.isLoading.value = false
                    viewModel.isMobileRegistered().value = false
                    return
                }
            }
            // Reached for a null response, a non-2xx status, status.success not true, or a null
            // userExists. The toast message can then be null.
            viewModel.isLoading.value = false
            viewModel.pageTypeFlow.emit(PageTypes.ToastMsg(response?.body()?.status?.message))
        } catch (e: Exception) {
            // Rethrowing cancellation keeps the coroutine cancellable instead of turning a cancel
            // into a toast.
            if (e is CancellationException) throw e
            viewModel.isLoading.value = false
            viewModel.pageTypeFlow.emit(PageTypes.ToastMsg(e.message))
        }
    }
}
