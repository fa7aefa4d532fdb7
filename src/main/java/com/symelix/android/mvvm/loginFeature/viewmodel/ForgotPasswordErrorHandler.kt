/*
 * Reports a failed HTTP call and shows it as a toast: the status code, headers, parsed error body
 * and errorMessage4's current value go to handleProfileUpdate, then ToastErrorMsg carries the same
 * message.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.util.nullToEmpty
import retrofit2.HttpException

class ForgotPasswordErrorHandler(
    private val throwable: Throwable,
    private val viewModel: LoginViewModel,
) {
    suspend operator fun invoke(
    ) {
        val errorResponse = (throwable as HttpException).response()
        val errorRequestHeader = errorResponse?.raw()?.request?.headers.toString()
        val httpCode = throwable.code()

        val errorMessage = errorResponse?.errorBody()?.let {
            viewModel.parseErrorResponse(it)
        }
        viewModel.handleProfileUpdate(httpCode, errorMessage, viewModel.getSourcePageName(), errorRequestHeader,"" , nullToEmpty(viewModel.errorMessage4.value),"" )

        // The body is parsed once, and that result serves both the report and the toast.
        viewModel.pageTypeFlow.emit(PageTypes.ToastErrorMsg(errorMessage))
    }
}
