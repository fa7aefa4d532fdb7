/*
 * Handles failures of the OTP verification started in onVerifyOtpClick by emitting an
 * ErrorToastMsg on the view model's flowTypes. For an HttpException it also reports the status
 * code, the parsed error message, the request URL and the email through trackFbEvent. Both paths
 * launch new coroutines in viewModelScope, because emit suspends and the failed coroutine has
 * already ended.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.FlowTypes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException

/**
 * Uses CoroutineExceptionHandler as its context key, so adding it to a context with + makes the
 * coroutine machinery route uncaught exceptions here.
 */
class FbVerifyExceptionHandler(private val viewModel: FbEmailVerifyViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext, exception: Throwable
    ) {
        // HttpException is tracked and shown. Other exceptions show their own message, with no
        // tracking.
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                // With no response, the null URL becomes the string "null".
                val url = exception.response()?.raw()?.request?.url.toString()
                viewModel.trackFbEvent(
                    exception.code(),
                    exception.response()?.errorBody()?.let { errorBody ->
                        viewModel.parseErrorBody(
                            errorBody
                        )
                    },
                    "FbEmail",
                    url,
                    "",
                    viewModel.email, "",
                )
                // Parses the same body a second time. After the first parse has read the stream,
                // this one gets its message from the AppUtils.lastMessage that the first parse
                // set.
                viewModel.flowTypes.emit(
                    FlowTypes.ErrorToastMsg(
                        exception.response()?.errorBody()?.let { errorBody ->
                            viewModel.parseErrorBody(
                                errorBody
                            )
                        }
                    )
                )
            }
        } else {
            // exception.message can be null, which gives a toast event with no text.
            viewModel.viewModelScope.launch { viewModel.flowTypes.emit(FlowTypes.ErrorToastMsg(exception.message)) }
        }
    }
}
