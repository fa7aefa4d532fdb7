package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.util.helpers.AppPreferences
import retrofit2.HttpException

internal suspend fun fetchUserInfoErrorCoroutine(
    it: Throwable,
    loginViewModel: LoginOtpVM
) {
    // Throws ClassCastException for any non-HTTP throwable, so callers must pass only
    // HttpException.
    val exception = it as HttpException
    val response= exception.response()
    // With no response the url is null, and toString() yields the text "null".
    val requestUrl= response?.raw()?.request?.url.toString()
    val responseCode= exception.code()
        val errorResponseBody=response?.errorBody()?.let { it1 ->
            loginViewModel.parseErrorMessage(
                it1
            )
        }
    val flowName= loginViewModel.pageEntry
    val emailId= AppPreferences.getExistingInstance()?.profileEmail
    loginViewModel.logOtpEvent(responseCode,errorResponseBody,flowName,requestUrl,"",emailId,"")
}
