/*
 * Holds two failure reporters for HTTP errors that both extract the status code, request URL and
 * parsed error body. The suspend function reports for LoginOtpViewModel using its page entry and
 * the stored profile email; the class does the same without suspending for LoginViewModel, with
 * the email supplied by its creator, through handleProfileUpdate.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.util.helpers.AppPreferences
import retrofit2.HttpException
import retrofit2.Response

internal suspend fun fetchUserInfoErrorCoroutine(
    it: Throwable,
    loginViewModel: LoginOtpViewModel
) {
    val exception = it as HttpException
    val response= exception.response()
    val requestUrl= response?.raw()?.request?.url.toString()
    val responseCode= exception.code()
        val errorResponseBody=response?.errorBody()?.let { errorBody ->
            loginViewModel.getErrorMessage(
                errorBody
            )
        }
    val flowName= loginViewModel.pageEntry
    val emailId= AppPreferences.getExistingInstance()?.profileEmail
    loginViewModel.trackApiFailureAndToast(responseCode,errorResponseBody,flowName,requestUrl,"",emailId,"")
}

class FetchUserInfoErrorCoroutine(
    private val exception: Throwable,
    private val viewModel: LoginViewModel,
    private val email: String?
) {
    fun run() {
        // Any exception that is not an HttpException throws ClassCastException here.
        val error = exception as HttpException
        var errorMsg: String? = null
        val response: Response<*>? = error.response()
        val requestUrl = response?.raw()?.request?.url
        // A null URL becomes the string "null".
        val requestUrlString = requestUrl.toString()
        val code = error.code()

        // errorMsg stays null when the response or its error body is absent.
        response?.errorBody()?.let {
            errorMsg = viewModel.parseErrorResponse(it)
        }

        viewModel.handleProfileUpdate(
            code,
            errorMsg,
            viewModel.getSourcePageName(),
            requestUrlString,
            "",
            email,
            ""
        )
    }
}
