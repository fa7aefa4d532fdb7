/*
 * Reports HTTP failures of the coroutine it is installed on through the view model's
 * trackApiFailureAndToast, which runs in a new coroutine in viewModelScope and is cancelled along
 * with that scope. Any throwable that is not an HttpException is dropped.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.symelix.android.mvvm.util.helpers.AppPreferences
import retrofit2.HttpException

class ProfileUpdateErrorHandler(
    private val viewModel: LoginOtpViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is HttpException -> {
                viewModel.viewModelScope.launch {
                    // When the response or its raw request is absent, the headers text becomes
                    // "null".
                    val responseHeaders = exception.response()?.raw()?.request?.headers.toString()
                    // The message is null when there is no error body. The email comes from
                    // AppPreferences and is null if there is no instance.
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
