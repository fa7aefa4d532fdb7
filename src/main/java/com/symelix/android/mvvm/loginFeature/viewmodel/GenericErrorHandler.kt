/*
 * Catches failures of coroutines it is installed on and, for an HttpException, starts a new
 * coroutine in the view model's scope that passes the exception and view model to
 * fetchUserInfoErrorCoroutine; other throwables are dropped.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

class GenericErrorHandler(
    private val viewModel: LoginOtpViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is HttpException -> {
                viewModel.viewModelScope.launch {
                    fetchUserInfoErrorCoroutine(exception, viewModel)
                }
            }

            else -> {

            }
        }
    }
}
