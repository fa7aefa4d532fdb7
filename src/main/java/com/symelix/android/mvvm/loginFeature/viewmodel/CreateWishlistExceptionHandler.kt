/*
 * Coroutine exception handler that sends each failure either to CreateWishlistErrorHandler or
 * straight to pageTypeFlow as a login error.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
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
     * This callback is not a suspend function, so each branch launches on viewModelScope to call
     * the suspend handler or to emit.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logs every exception's message at debug level before branching.
        Log.d("check", "fb exception==" + exception.message)
        // HTTP errors are reported; any other shows its own message as the login error.
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                CreateWishlistErrorHandler(exception, viewModel).invoke()
            }
        } else {
            viewModel.viewModelScope.launch { viewModel.pageTypeFlow.emit(PageTypes.LoginErrorMsg(exception.message)) }
        }
    }
}
