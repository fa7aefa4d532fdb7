/*
 * Serves as a coroutine context's CoroutineExceptionHandler for the gift checkout shipping view
 * model. Work is split by the throwable's type. An HttpException starts a new coroutine in the
 * view model's scope that collects the request URL, status code, parsed error body and stored
 * profile email. It reports these through trackApiFailureToast and then emits Cleared if
 * shouldEmit is set. Every other throwable skips tracking and goes straight to the optional
 * Cleared emission.
 */
package com.symelix.android.mvvm.giftingcheckout.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.giftingcheckout.view.GiftCheckoutResult
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

class UserInfoExceptionHandler(
    private val viewModel: GiftCheckoutShippingViewModel,
    private val shouldEmit: Boolean
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Only HttpException is tracked; any other throwable reaching this handler is not tracked and
     * is followed by Cleared when shouldEmit is set.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            // The handler itself cannot suspend, so tracking and emitting happen in a new
            // viewModelScope coroutine.
            viewModel.viewModelScope.launch {
                // A null response or request turns into the text "null" here rather than an
                // exception.
                val errorData = "${exception.response()?.raw()?.request?.url}"
                val errorCode = exception.code()
                val errorMessage = exception.response()?.errorBody()?.let { viewModel.getErrorMessage(it) }
                val addressType = "Address Page"
                val failure_reason = ""
                // If no AppPreferences instance exists, the safe call leaves user_id null.
                val user_id = AppPreferences.getInstanceOrNull()?.profileEmail

                viewModel.trackApiFailureToast(
                    errorCode,
                    errorMessage,
                    addressType,
                    errorData,
                    failure_reason,
                    user_id
                )

                if (shouldEmit)
                    viewModel.eventFlow.emit(GiftCheckoutResult.Cleared)
            }
        } else if (shouldEmit) {
            // A coroutine is still needed because emit suspends, even though nothing is tracked on
            // this path.
            viewModel.viewModelScope.launch {
                viewModel.eventFlow.emit(GiftCheckoutResult.Cleared)
            }
        }
    }
}
