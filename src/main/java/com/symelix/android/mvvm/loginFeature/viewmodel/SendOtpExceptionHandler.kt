package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * transId is a shared mutable holder, so the handler sees whatever id was stored when the error is
 * handled.
 */
class SendOtpExceptionHandler(private val loginViewModel: LoginOtpVM, private val transId: Ref.ObjectRef<String>) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Non-HTTP failures are dropped, which keeps the cast in sendOtpErrorCoroutine2 valid.
        if (exception is HttpException) {
            loginViewModel.viewModelScope.launch {
                sendOtpErrorCoroutine2(exception,transId,loginViewModel)
            }
        }
    }
}
