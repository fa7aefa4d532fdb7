/*
 * Handles an HTTP failure in three ordered steps: it records it with handleProfileUpdate, passing
 * countryCode as the sixth argument, then ends the page loader, and then emits the parsed error
 * body as a toast.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import retrofit2.HttpException

internal suspend fun launchEmailCheckErrorCoroutine(
    error: Throwable,
    viewModel: LoginViewModel
) {
    // WishlistErrorLaunchHandler calls this only after an is HttpException check, so the cast
    // holds on that path.
    val httpError = error as HttpException
    val httpResp = httpError.response()
    val errorUrl = httpResp?.raw()?.request?.url.toString()
    val errorMsg = httpResp?.errorBody()?.let { err -> viewModel.parseErrorResponse(err) }
    viewModel.handleProfileUpdate(
        httpError.code(),
        errorMsg,
        viewModel.getSourcePageName(),
        errorUrl,
        "",
        viewModel.countryCode,
        ""
    )
    // The loader is ended before the toast emit, which may suspend.
    viewModel.emitPageLoaderEnd()
    viewModel.pageTypeFlow.emit(
        PageTypes.ToastErrorMsg(
            error.response()?.errorBody()?.let { err ->
                viewModel.parseErrorResponse(
                    err
                )
            })
    )
}
