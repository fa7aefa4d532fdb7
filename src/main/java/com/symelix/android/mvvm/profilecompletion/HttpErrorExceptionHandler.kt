/*
 * A coroutine carrying this element routes an uncaught throwable here, and it becomes a
 * profile-state emission. HTTP failures go through SendOtpHttpErrorToastEmitter, and all others
 * become a plain toast.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Turns a Retrofit HttpException into an error toast; any other throwable gives a toast of its own
 * message.
 */
class HttpErrorExceptionHandler(
    private val ctx: ProfileCompletionViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException cannot suspend but emit can, so the emission runs in its own coroutine
        // in viewModelScope.
        ctx.viewModelScope.launch {
            // For any other throwable, a null message falls back to toString() so that the toast
            // always has text.
            if (exception is HttpException) SendOtpHttpErrorToastEmitter(ctx, exception).invoke()
            else ctx.mutableProfileDataState.emit(ProfileDataState.ErrorToast(exception.message ?: exception.toString()))
        }
    }
}
