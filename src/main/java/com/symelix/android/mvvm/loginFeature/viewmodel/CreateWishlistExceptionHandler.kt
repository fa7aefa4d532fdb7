package com.symelix.android.mvvm.loginFeature.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CreateWishlistExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LoginViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * handleException is not a suspend function, so the suspend error handler runs in a new
     * coroutine on viewModelScope.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logged for every exception type, before the HTTP filter below.
        Log.d("check", "fb exception==" + exception.message)
        // Only HTTP errors are reported back to the UI
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                CreateWishlistErrorHandler(exception, viewModel).invoke()
            }
        }
    }
}
