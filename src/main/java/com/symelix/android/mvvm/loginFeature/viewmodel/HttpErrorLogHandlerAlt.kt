package com.symelix.android.mvvm.loginFeature.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

/**
 * Reports HTTP failures through handleProfileUpdate and drops every other exception type without
 * reporting it.
 */
class HttpErrorLogHandlerAlt(private val viewModel: LoginViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            val resp = exception.response()
            // With no response, toString() on the null chain gives the text "null", not an empty
            // string.
            val errorUrl = resp?.raw()?.request?.url.toString()
            val errorMsg = resp?.errorBody()?.let { err -> viewModel.parseErrorResponse(err) }
            viewModel.handleProfileUpdate(
                exception.code(),
                errorMsg,
                viewModel.getSourcePageName(),
                errorUrl, "", "",
                ""
            )
        }
    }
}
