/*
 * Records an HTTP failure with handleProfileUpdate, choosing the arguments by the user input type,
 * and then always emits the parsed error body as a toast.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.util.nullToEmpty
import retrofit2.HttpException

/**
 * HttpErrorLaunchHandler calls this only after an is HttpException check, so the cast below holds
 * on that path.
 */
internal suspend fun otpVerifyErrorCoroutine(error: Throwable, viewModel: LoginViewModel) {
    val httpError = error as HttpException
    val httpResp = httpError.response()
    val errorUrl = httpResp?.raw()?.request?.url.toString()
    val errorMsg = httpResp?.errorBody()?.let { err -> viewModel.parseErrorResponse(err) }
    // For "Mobile" input, errorMessage4's value goes through nullToEmpty and is passed with
    // countryCode and the ISD code. If getIsdCodeWithoutPlus returns null, nothing is recorded,
    // but the toast below is still emitted.
    if (viewModel.getUserInputType() == "Mobile") {
        val concatNum = viewModel.getIsdCodeWithoutPlus()
        if (concatNum != null) {
            viewModel.handleProfileUpdate(
                httpError.code(), errorMsg, viewModel.getSourcePageName(),
                errorUrl, viewModel.errorMessage4?.value.nullToEmpty(), viewModel.countryCode,
                concatNum
            )
        }
    } else {
        // Other input types pass errorMessage4's value as the sixth argument, the slot where the
        // mobile branch passes countryCode.
        viewModel.handleProfileUpdate(
            httpError.code(),
            errorMsg,
            viewModel.getSourcePageName(),
            errorUrl,
            "",
            viewModel.errorMessage4?.value.nullToEmpty(),
            ""
        )
    }
    // errorMsg is reused here rather than parsing the error body again.
    viewModel.pageTypeFlow.emit(PageTypes.ToastErrorMsg(errorMsg))
}
