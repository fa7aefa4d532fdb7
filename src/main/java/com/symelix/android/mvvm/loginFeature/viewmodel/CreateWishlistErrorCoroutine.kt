/*
 * Reports an HTTP failure to the view model through handleProfileUpdate with status code, parsed
 * error body, source page name and request URL, and then emits the parsed body as a LoginErrorMsg.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import retrofit2.HttpException

internal suspend fun createWishlistErrorCoroutine(
    error: Throwable,
    viewModel: LoginViewModel
) {
    // FbLoginErrorHandler calls this only after an is HttpException check, so the cast holds on
    // that path.
    val httpError = error as HttpException
    val httpResp = httpError.response()
    // With no response the chain yields null, and toString turns it into the text "null", so
    // errorUrl is never null.
    val errorUrl = httpResp?.raw()?.request?.url.toString()
    val errorMsg = httpResp?.errorBody()?.let { err -> viewModel.parseErrorResponse(err) }
    viewModel.handleProfileUpdate(
        httpError.code(),
        errorMsg,
        viewModel.getSourcePageName(),
        errorUrl,
        "",
        "",
        ""
    )
    viewModel.pageTypeFlow.emit(PageTypes.LoginErrorMsg(error.response()?.errorBody()?.let { err ->
        viewModel.parseErrorResponse(
            err
        )
    }))
}
