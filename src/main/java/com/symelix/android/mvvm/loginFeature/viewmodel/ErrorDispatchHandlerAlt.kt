package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Routes HTTP failures to otpEmailErrorHandler in a new view-model coroutine, since
 * handleException cannot suspend. Other exceptions are ignored.
 */
class ErrorDispatchHandlerAlt(private val viewModel: LoginViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                OtpEmailErrorHandler(exception, viewModel)()
            }
        }
    }
}
