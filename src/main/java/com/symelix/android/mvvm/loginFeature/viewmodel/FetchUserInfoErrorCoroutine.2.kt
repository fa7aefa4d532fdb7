package com.symelix.android.mvvm.loginFeature.viewmodel

import retrofit2.HttpException
import retrofit2.Response

/**
 * Only logs the failure with the given email; nothing is shown to the user.
 */
class FetchUserInfoErrorCoroutine(
    private val exception: Throwable,
    private val viewModel: LoginViewModel,
    private val email: String
) {
    fun run() {
        // Callers must pass an HttpException; any other Throwable makes this cast throw.
        val error = exception as HttpException
        var errorMsg: String? = null
        val response: Response<*>? = error.response()
        val requestUrl = response?.raw()?.request?.url
        // Gives the string "null" when there is no response or request.
        val requestUrlString = requestUrl.toString()
        val code = error.code()

        response?.errorBody()?.let {
            errorMsg = viewModel.parseErrorBody(it)
        }

        viewModel.logApiError(
            code,
            errorMsg,
            viewModel.screenName(),
            requestUrlString,
            "",
            email,
            ""
        )
    }
}
