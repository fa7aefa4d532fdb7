package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * An HttpException is reported and the flow continues; any other (a network failure) only
 * continues. Both run in a viewModelScope coroutine, so the flow still proceeds after a failed count.
 */
class WishListCountExceptionHandler(private val viewModel: LoginViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                WishListCountErrorHandler(exception, viewModel).run()
            }
        } else {
            viewModel.viewModelScope.launch { viewModel.proceedAfterPhoneCheck() }
        }
    }
}
