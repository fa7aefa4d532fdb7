package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ForgotPasswordExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LoginViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Only HttpException is handled; invoke suspends, so it runs in a coroutine launched on
     * viewModelScope rather than inside this callback.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                ForgotPasswordErrorHandler(exception, viewModel).invoke()
            }
        }
    }
}
