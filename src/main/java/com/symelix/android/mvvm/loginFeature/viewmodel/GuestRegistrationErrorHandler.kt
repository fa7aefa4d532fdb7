/*
 * Reports HTTP failures of the coroutine it is installed on by calling the view model's
 * trackApiFailureAndToast from a new coroutine in viewModelScope, so the report is cancelled along
 * with that scope. Any non-HTTP throwable is dropped without a report.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.symelix.android.mvvm.util.helpers.AppPreferences
import retrofit2.HttpException

class GuestRegistrationErrorHandler(
    private val viewModel: LoginOtpViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is HttpException -> {
                viewModel.viewModelScope.launch {
                    // If the response or its raw request is missing, the chain yields null and
                    // toString() turns it into the text "null", so a string is always passed on.
                    val responseHeaders = exception.response()?.raw()?.request?.headers.toString()
                    // The email is read from AppPreferences when the report runs and is null if
                    // there is no preferences instance.
                    viewModel.trackApiFailureAndToast(
                        exception.code(),
                        exception.response()?.errorBody()?.let { viewModel.getErrorMessage(it) },
                        viewModel.pageEntry,
                        responseHeaders,
                        "",
                        AppPreferences.getInstance()?.profileEmail,
                        ""
                    )
                }
            }

            else -> {

            }
        }
    }
}
