package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoginAuthExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LoginViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Non-HTTP exceptions are ignored; HTTP ones are handled in a coroutine on viewModelScope
     * because invoke is a suspend function.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {

        if (exception is HttpException) {

            viewModel.viewModelScope.launch {
                LoginAuthErrorHandler(exception, viewModel).invoke()
            }
        }
    }
}
