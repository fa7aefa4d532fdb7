/*
 * Coroutine exception handler that converts an uncaught failure into an error toast on the view
 * model's profile state. The context key comes from the caller and is passed straight to
 * AbstractCoroutineContextElement.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.lifecycle.viewModelScope

import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import retrofit2.HttpException

class HttpErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: ProfileCompletionViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // HttpException uses its HTTP message; other exceptions use their own message
        // for the toast.
        val message = if (exception is HttpException) {
            // message() is the HTTP status reason, not the Throwable message.
            exception.message()
        } else {
            exception.message ?: exception.toString()
        }
        // Emit the error toast
        viewModel.viewModelScope.launch {
            viewModel.mutableProfileDataState
                .emit(ProfileDataState.ErrorToast(message))
        }
    }

}
