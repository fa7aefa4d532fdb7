/*
 * Turns a failed email-check HTTP call into a profile-update report on the view model, then an
 * error toast on its page-type flow. The exception must be an HttpException, or the cast throws
 * ClassCastException before anything is reported.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import retrofit2.HttpException

internal class CheckEmailErrorEmitter(
    private val exception: Throwable,
    private val viewModel: LoginViewModel
) {

    suspend fun emit() {
        this.exception.let {
            val errorResponse =
                (this.exception as HttpException)
            // If the response, raw request or URL is missing, the safe calls yield null and
            // toString gives the text "null".
            val errorHeader =
                errorResponse.response()?.raw()?.request?.url
                    .toString()
            viewModel.handleProfileUpdate(
                errorResponse.code(),
                errorResponse.response()?.errorBody()?.let {
                    viewModel.parseErrorResponse(it)
                },
                eventSource = viewModel.getSourcePageName(),
                header = errorHeader,
                email = "",
                countryCode = viewModel.countryCode,
                phoneNumber = ""
            )
            // The toast carries the parsed error body again, or null when the response has no
            // error body.
            viewModel.pageTypeFlow.emit(
                PageTypes.ToastErrorMsg(
                    errorResponse.response()?.errorBody()?.let {
                        viewModel.parseErrorResponse(it)
                    }
                )
            )
        }
    }
}
