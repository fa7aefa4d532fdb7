/*
 * Reports an HTTP failure of the coroutine it is installed on and then refetches cart info. The
 * report runs straight inside handleException, on the thread that delivers the exception, and uses
 * the email held by the view model. Only fetchCartInfo goes into a new viewModelScope coroutine.
 * Other throwables are dropped.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

class VerifyOtpErrorHandler(
    private val viewModel: LoginOtpViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is HttpException -> {
                val responseHeaders = exception.response()?.raw()?.request?.headers.toString()
                viewModel.trackApiFailureAndToast(
                    exception.code(),
                    exception.response()?.errorBody()?.let {
                        viewModel.getErrorMessage(
                            it
                        )
                    },
                    viewModel.pageEntry,
                    responseHeaders,
                    "",
                    viewModel.email,
                    ""
                )
                // Cart info is fetched only on the HTTP path, after the report call has returned.
                viewModel.viewModelScope.launch {
                    viewModel.fetchCartInfo()
                }
            }

            else -> {

            }
        }
    }
}
