package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Only HttpException is handled; other exceptions are dropped without logging.
 */
class WishListCountErrorHandler(
    private val viewModel: LoginOtpVM
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is HttpException -> {
                // Runs in a new viewModelScope coroutine, so it is cancelled if the view model is
                // cleared.
                viewModel.viewModelScope.launch {
                    val e = exception as? HttpException
                    val responseHeaders = e?.response()?.raw()?.request()?.headers().toString()
                    // No email or phone is passed here, only empty strings.
                    viewModel.logOtpEvent(
                        e?.code() ?: 0,
                        e?.response()?.errorBody()?.let {
                            viewModel.parseErrorMessage(it)
                        },
                        viewModel.pageEntry,
                        responseHeaders,
                        "",
                        "",
                        ""
                    )
                    // Association still runs after an HTTP failure, once the failure is logged.
                    viewModel.associateIfRequired()
                }
            }

            else -> {

            }
        }
    }
}
