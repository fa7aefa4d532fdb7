/*
 * Coroutine exception handler that turns each failure into an ErrorToastMsg event on flowTypes.
 * For an HttpException the text comes from parseErrorBody on the error body; otherwise it is the
 * exception's own message.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.FlowTypes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException

class SendOtpExceptionHandler(private val viewModel: FbEmailVerifyViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext, exception: Throwable
    ) {
        // Every failure is logged; a non-HTTP one's toast shows its own message.
        Log.d("check", "fb exception==" + exception.message)

        if (exception is HttpException) {
            // Null when there is no response or no error body, and then the toast event carries
            // null.
            val errorMsg = exception.response()?.errorBody()
                ?.let { viewModel.parseErrorBody(it) }
            Log.d("check", "fb exception msg==" + errorMsg)

            // Emitting suspends, so it runs in a coroutine launched in the view model's scope
            // rather than directly inside handleException.
            viewModel.viewModelScope.launch {
                viewModel.flowTypes.emit(
                    FlowTypes.ErrorToastMsg(
                        errorMsg
                    )
                )
            }
        } else {
            viewModel.viewModelScope.launch { viewModel.flowTypes.emit(FlowTypes.ErrorToastMsg(exception.message)) }
        }
    }
}
