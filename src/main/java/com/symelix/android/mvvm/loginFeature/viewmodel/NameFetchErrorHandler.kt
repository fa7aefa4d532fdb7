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

class NameFetchErrorHandler(
    private val viewModel: LoginOtpViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is HttpException -> {
                viewModel.viewModelScope.launch {
                    // A missing response or request makes this the text "null" rather than a null
                    // value.
                    val responseHeaders = exception.response()?.raw()?.request?.headers.toString()
                    // If there is no error body, the message argument is null and getErrorMessage
                    // is not called. The email comes from AppPreferences at report time.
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
