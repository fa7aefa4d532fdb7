/*
 * Asks the repository whether an email is registered and writes the answer into view model state.
 * A successful HTTP response whose status.success is true updates the isEmailRegistered flag. When
 * the user exists, it also copies the password and verification flags and the registered mobile.
 * Any other outcome emits an error toast. Exceptions are not caught here and go to the caller.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes

class CheckEmailExistsCoroutine(
    private val email: String,
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        val response = LoginRepository.checkUserExists(email)

        val userExistsDataModel = response?.body()
        // A missing body or status counts as failure.
        val isSuccess = userExistsDataModel?.status?.success ?: false
        val errorMsg = userExistsDataModel?.status?.message ?: ""

        if (response?.isSuccessful == true && isSuccess) {
            if (userExistsDataModel?.userExists == true) {
                val flag = viewModel.isEmailRegistered()
                // The flag is assigned only when it differs, so an existing true is left as it is.
                if (flag.value != true) {
                    flag.value = true
                }

                val customerInfo = userExistsDataModel?.loginFlag
                customerInfo?.let {
                    viewModel.setHasPassword(it.hasPassword)
                    viewModel.setMobileVerified(it.isMobileVerified)
                    viewModel.setEmailVerified(it.isEmailVerified)
                }

                viewModel.setRegisteredMobile(userExistsDataModel?.userData?.mobile)
            } else {
                val flag = viewModel.isEmailRegistered()
                if (flag.value != false) {
                    flag.value = false
                }
            }
        } else {
            // errorMsg is the empty string when the body or status is missing.
            viewModel.pageTypeFlow.emit(PageTypes.ToastErrorMsg(errorMsg))
        }

    }
}
