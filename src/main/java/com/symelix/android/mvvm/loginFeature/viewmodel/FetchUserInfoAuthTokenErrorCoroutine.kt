/*
 * Reports an HttpException through the view model: it reads the status code, request URL and
 * parsed error body, then passes them with the page entry and stored profile email to
 * trackApiFailureAndToast.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.util.helpers.AppPreferences
import retrofit2.HttpException

internal suspend fun fetchUserInfoAuthTokenErrorCoroutine(
    it: Throwable,
    loginViewModel: LoginOtpViewModel
) {
    val exception = it as HttpException
    val response= exception.response()
    // With no response this yields the string "null".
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
