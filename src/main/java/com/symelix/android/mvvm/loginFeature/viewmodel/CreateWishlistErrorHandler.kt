/*
 * Reports a failed HTTP call and shows it as a login error: the status code, request headers and
 * parsed error body go to handleProfileUpdate, then LoginErrorMsg is emitted on pageTypeFlow.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import retrofit2.HttpException

class CreateWishlistErrorHandler(
    private  val throwable:Throwable,
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke(
    ) {
        val errorResponse = (throwable as HttpException).response()
        // With no response, toString on the null headers yields the text null.
        val errorRequestHeader = errorResponse?.raw()?.request?.headers.toString()
        val httpCode = throwable.code()

        val errorMessage = errorResponse?.errorBody()?.let {
            viewModel.parseErrorResponse(it)
        }
        viewModel.handleProfileUpdate(httpCode, errorMessage, viewModel.getSourcePageName(), errorRequestHeader,"" ,"" ,"" )
        viewModel.pageTypeFlow.emit(PageTypes.LoginErrorMsg(errorResponse?.errorBody()?.let {
            viewModel.parseErrorResponse(
                it
            )
        }))
    }
}
