package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Sends HTTP failures to otpVerifyErrorCoroutine and ignores every other exception.
 */
class HttpErrorLaunchHandler(private val viewModel: LoginViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            // handleException cannot suspend, so the suspending handler runs in a new coroutine on
            // the view model's scope.
            viewModel.viewModelScope.launch {
                otpVerifyErrorCoroutine(exception, viewModel)
            }
        }
    }
}
