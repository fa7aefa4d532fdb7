package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Only an HttpException is handled. Reporting and continuing run in a viewModelScope coroutine, so
 * the flow still proceeds after a failed count.
 */
class WishListCountExceptionHandler(private val viewModel: LoginViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                WishListCountErrorHandler(exception, viewModel).run()
            }
        }
    }
}
