/*
 * Turns failures into a report through handleProfileUpdate, then continues the login flow with
 * proceedAfterPhoneCheck. handleException does this in a new viewModelScope coroutine. run does
 * the same work directly on the error given at construction, without any coroutine context.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * An HttpException is logged; other exceptions are not, and the flow goes on after either.
 * error must be an HttpException.
 */
class WishListCountErrorHandler(
    private val error: Throwable,
    private val viewModel: LoginViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is HttpException -> {
                viewModel.viewModelScope.launch {
                    val responseHeaders = exception.response()?.raw()?.request?.headers.toString()
                    // The fourth argument is the request headers text, or "null" when there is no
                    // response. The last three arguments are empty strings.
                    viewModel.handleProfileUpdate(
                        exception.code(),
                        exception.response()?.errorBody()?.let {
                            viewModel.parseErrorResponse(it)
                        },
                        viewModel.getSourcePageName(),
                        responseHeaders,
                        "",
                        "",
                        ""
                    )
                    // This runs only after the report call returns, so the flow continues after
                    // the failure is recorded.
                    viewModel.proceedAfterPhoneCheck()
                }
            }

            else -> {
                viewModel.viewModelScope.launch { viewModel.proceedAfterPhoneCheck() }
            }
        }
    }

    /**
     * The cast throws ClassCastException for a non-HTTP error, before anything is reported or the
     * flow goes on.
     */
    fun run() {
        val code = (error as HttpException).response()?.raw()?.request?.url
        // responseCode holds the request URL as text ("null" when there is no response). It goes
        // in the same argument slot that handleException fills with headers.
        val responseCode = "$code"
        val response = error.code()
        val msg = error.response()?.errorBody()?.let {
            viewModel.parseErrorResponse(
                it
            )
        }
        viewModel.handleProfileUpdate(response, msg, viewModel.getSourcePageName(), responseCode, "", "", "")
        // As in handleException, the flow continues only after the report call.
        viewModel.proceedAfterPhoneCheck()
    }
}
