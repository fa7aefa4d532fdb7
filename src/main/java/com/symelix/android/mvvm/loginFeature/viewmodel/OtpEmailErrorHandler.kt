/*
 * Reports a failed HTTP call through handleProfileUpdate, passing the status code, parsed error
 * body, request headers and errorMessage4's current value, then emits the same parsed message as a
 * toast on pageTypeFlow.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.util.nullToEmpty
import retrofit2.HttpException

class OtpEmailErrorHandler(
    private val throwable:Throwable,
    private val viewModel: LoginViewModel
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

        // With no response or no error body, the toast carries a null message.
        viewModel.pageTypeFlow.emit(PageTypes.ToastErrorMsg(errorMessage))
    }
}
