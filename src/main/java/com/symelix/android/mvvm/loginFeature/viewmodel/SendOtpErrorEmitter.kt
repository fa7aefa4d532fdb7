/*
 * Reports a failed send-OTP request, then shows the parsed server error as a toast. Which fields
 * the report carries depends on getUserInputType, and the error body is parsed once for both the
 * report and the toast.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.util.nullToEmpty
import retrofit2.HttpException

internal class SendOtpErrorEmitter(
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
            val parsedError = errorResponse.response()?.errorBody()?.let {
                viewModel.parseErrorResponse(it)
            }
            // With "Mobile" input, a null from getIsdCodeWithoutPlus skips the report. Otherwise
            // that value is the phone number and errorMessage4's value is the email.
            if (viewModel.getUserInputType() == "Mobile") {
                viewModel.getIsdCodeWithoutPlus()?.let {
                    viewModel.handleProfileUpdate(
                        errorResponse.code(),
                        parsedError,
                        eventSource = viewModel.getSourcePageName(),
                        header = errorHeader,
                        email = viewModel.errorMessage4?.value.nullToEmpty(),
                        countryCode = viewModel.countryCode,
                        phoneNumber = it
                    )
                }
            } else {
                // Any other input type puts errorMessage4's value in the country code and leaves
                // email and phone empty.
                viewModel.handleProfileUpdate(
                    errorResponse.code(),
                    parsedError,
                    eventSource = viewModel.getSourcePageName(),
                    header = errorHeader,
                    email = "",
                    countryCode = viewModel.errorMessage4?.value.nullToEmpty(),
                    phoneNumber = ""
                )

            }
            // The toast is emitted in every branch, including when the report was skipped.
            viewModel.pageTypeFlow.emit(
                PageTypes.ToastErrorMsg(
                    parsedError
                )
            )
        }
    }
}
