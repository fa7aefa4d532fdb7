/*
 * Reports a failed Facebook registration fetch through handleProfileUpdate with empty email,
 * country code and phone, then emits the parsed error body as a login error message. The exception
 * must be an HttpException, or the cast throws ClassCastException first.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import retrofit2.HttpException

internal class FetchRegisterFbErrorEmitter(
    private val exception: Throwable,
    private val viewModel: LoginViewModel
) {

    suspend fun emit() {
        this.exception.let {
            val errorResponse =
                (this.exception as HttpException)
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
                countryCode = "",
                phoneNumber = ""
            )
            // The error body is parsed again here; when the response has no error body, the
            // message holds null.
            viewModel.pageTypeFlow.emit(
                PageTypes.LoginErrorMsg(
                    errorResponse.response()?.errorBody()?.let {
                        viewModel.parseErrorResponse(it)
                    }
                )
            )
        }
    }
}
