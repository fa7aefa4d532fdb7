/*
 * Installed as a coroutine context element, it catches uncaught exceptions from coroutines that
 * carry it and turns them into view-model work. For HTTP errors, that work records the failure and
 * toasts the parsed body.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Sends HTTP failures to otpVerifyErrorCoroutine; any other exception shows its message as an
 * error toast.
 */
class HttpErrorLaunchHandler(private val viewModel: LoginViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            // The launched coroutine uses viewModelScope's context, which lacks this handler, so a
            // failure inside otpVerifyErrorCoroutine is not routed back here.
            viewModel.viewModelScope.launch {
                otpVerifyErrorCoroutine(exception, viewModel)
            }
        } else {
            // A null message yields ToastErrorMsg(null).
            viewModel.viewModelScope.launch { viewModel.pageTypeFlow.emit(PageTypes.ToastErrorMsg(exception.message)) }
        }
    }
}
