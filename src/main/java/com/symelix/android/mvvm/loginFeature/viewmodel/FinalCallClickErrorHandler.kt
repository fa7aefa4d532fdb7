/*
 * Reports a failed HTTP call through handleProfileUpdate with its status code, parsed error body
 * and request headers; it emits nothing on pageTypeFlow.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import retrofit2.HttpException

class FinalCallClickErrorHandler(
    private  val throwable:Throwable,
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
        viewModel.handleProfileUpdate(httpCode, errorMessage, viewModel.getSourcePageName(), errorRequestHeader,"" ,"" ,"" )
    }
}
