package com.symelix.android.mvvm.profilecompletion

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Turns a Retrofit HttpException into an error toast. This handler ignores every other throwable.
 */
class HttpErrorExceptionHandler(
    private val ctx: ProfileCompletionViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (exception as? HttpException)?.let {
            // A coroutine is launched because handleException cannot suspend, and emit does.
            ctx.viewModelScope.launch {
                SendOtpHttpErrorToastEmitter(ctx, exception).invoke()
            }
        }
    }
}
