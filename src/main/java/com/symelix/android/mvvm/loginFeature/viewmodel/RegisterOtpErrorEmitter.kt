/*
 * Reports a failed registration OTP request, then shows the server's error as a toast. The error
 * body is parsed once, and the same result goes to both the report and the toast.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import kotlin.jvm.internal.Ref
import retrofit2.HttpException

internal class RegisterOtpErrorEmitter(
    private val exception: Throwable,
    private val errorCodeRef: Ref.ObjectRef<String>,
    private val viewModel: LoginViewModel,
    private val email: String
) {

    suspend fun emit() {
        this.exception.let {
            val errorResponse = (this.exception as HttpException)
            val errorHeader =
                errorResponse.response()?.raw()?.request?.url
                    .toString()
            val parsedError = errorResponse.response()?.errorBody()?.let {
                viewModel.parseErrorResponse(it)
            }
            // The report is made only when errorCodeRef holds a value, which is passed as the
            // phone number. A null element skips the report, but the toast is still emitted.
            errorCodeRef.element?.let {
                viewModel.handleProfileUpdate(
                    errorResponse.code(),
                    parsedError,
                    eventSource = viewModel.getSourcePageName(),
                    header = errorHeader,
                    email = email,
                    countryCode = "",
                    phoneNumber = it
                )
            }
            viewModel.pageTypeFlow.emit(
                PageTypes.ToastErrorMsg(
                    parsedError
                )
            )
        }
    }
}
