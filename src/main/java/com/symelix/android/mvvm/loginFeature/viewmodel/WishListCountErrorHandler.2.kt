package com.symelix.android.mvvm.loginFeature.viewmodel

import retrofit2.HttpException

/**
 * error must be an HttpException.
 */
class WishListCountErrorHandler(
    private val error: Throwable,
    private val viewModel: LoginVM,
) {
    fun run() {
        val code = (error as HttpException).response()?.raw()?.request?.url
        val responseCode = "$code"
        val response = error.code()
        val msg = error.response()?.errorBody()?.let {
            viewModel.parseErrorResponse(
                it
            )
        }
        // The request URL goes in as text, "null" if there is no response.
        viewModel.handleProfileUpdate(response, msg, viewModel.getSourcePageName(), responseCode, "", "", "")
        // The flow continues after a failed count, once the failure is reported.
        viewModel.proceedAfterWishListCount()
    }
}
