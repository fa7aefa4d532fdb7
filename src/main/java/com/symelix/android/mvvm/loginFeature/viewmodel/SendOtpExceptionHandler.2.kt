package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException

class SendOtpExceptionHandler(private val viewModel: LoginViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Only HttpException is passed on; any other failure is dropped here. The work runs in a new
     * viewModelScope coroutine because this method cannot suspend.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                SendOtpErrorCoroutine(
                    exception,
                    viewModel
                ).emit()
            }
        }
    }
}
