/*
 * Backs the password step: continue and resend each log an analytics event for "Login Page"
 * through sessionRepository, then set loadingState.
 */
package com.symelix.android.mvvm.login.inapp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.login.inapp.model.StatusModelWrapper

class InAppPasswordViewModel(application: Application) : BaseViewModel2(application) {
    private val title = MutableLiveData<String>()
    val subtitle = MutableLiveData("")
    private var loginStatus = MutableLiveData<StatusModelWrapper>()
    private var otpStatus = MutableLiveData<StatusModelWrapper>()

    fun onContinue() {
        // The event is logged with an empty parameter map before loadingState changes.
        sessionRepository.logLoginAttempt("Login Page", HashMap())
        loadingState.value = 14 }
    fun onResend() {
        sessionRepository.logOtpRequestEvent("Login Page", HashMap())
        // Resend writes 1 and continue writes 14, so an observer can tell them apart.
        loadingState.value = 1 }

    companion object
}
