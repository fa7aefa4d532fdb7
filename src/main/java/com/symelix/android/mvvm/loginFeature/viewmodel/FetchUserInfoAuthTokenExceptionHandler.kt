/*
 * Coroutine exception handler that reports HttpException failures by running
 * fetchUserInfoAuthTokenErrorCoroutine in the view model's scope; other exceptions get no handling
 * here.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FetchUserInfoAuthTokenExceptionHandler(private val loginViewModel: LoginOtpViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            // A new coroutine is needed because the report function suspends and handleException
            // does not.
            loginViewModel.viewModelScope.launch {
                fetchUserInfoAuthTokenErrorCoroutine(exception,loginViewModel)
            }
        }
    }
}
