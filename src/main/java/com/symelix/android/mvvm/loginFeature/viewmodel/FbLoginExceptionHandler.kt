/*
 * Handles failures of a Facebook login coroutine. It logs each one, and for an HttpException it
 * reports the failure through handleProfileUpdate at once, then launches SendOtpFbErrorEmitter to
 * show the server's parsed error. Any other exception shows its own message as an Fb error.
 * Because handleException is not a suspend function, handleProfileUpdate runs synchronously here,
 * while every flow emit happens in a new viewModelScope coroutine.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.util.nullToEmpty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException

class FbLoginExceptionHandler(private val viewModel: LoginViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Every failure is logged, but only an HttpException is reported; any other shows its own
     * message.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.d(
            "check",
            "fb exception==" + exception.message
        )

        if (exception is HttpException) {
            Log.d(
                "check",
                "fb exception msg==" + exception.response()?.errorBody()?.let {
                    viewModel.parseErrorResponse(it)
                }
            )
            // Becomes the text "null" when any link of the chain is missing.
            val errorHeader =
                exception.response()?.raw()?.request?.url
                    .toString()
            // For a "Mobile" input, the report is sent only when getIsdCodeWithoutPlus returns a
            // value, which goes in as the phone number. Otherwise no report is made, but the error
            // is still emitted below.
            if (viewModel.getUserInputType() == "Mobile") {
                viewModel.getIsdCodeWithoutPlus()?.let {
                    viewModel.handleProfileUpdate(
                        exception.code(),
                        exception.response()?.errorBody()?.let {
                            viewModel.parseErrorResponse(it)
                        },
                        eventSource = viewModel.getSourcePageName(),
                        header = errorHeader,
                        email = viewModel.errorMessage4?.value.nullToEmpty(),
                        countryCode = viewModel.countryCode,
                        phoneNumber = it
                    )
                }
            } else {
                // In the non-mobile branch, errorMessage4's value is passed as the country code,
                // and email and phone are left empty.
                viewModel.handleProfileUpdate(
                    exception.code(),
                    exception.response()?.errorBody()?.let {
                        viewModel.parseErrorResponse(it)
                    },
                    eventSource = viewModel.getSourcePageName(),
                    header = errorHeader,
                    email = "",
                    countryCode = viewModel.errorMessage4?.value.nullToEmpty(),
                    phoneNumber = ""
                )

            }

            viewModel.viewModelScope.launch {
                SendOtpFbErrorEmitter(
                    viewModel,
                    exception
                ).emit()
            }
        } else {
            viewModel.viewModelScope.launch { viewModel.pageTypeFlow.emit(PageTypes.FbErrorMsg(exception.message)) }
        }
    }
}
