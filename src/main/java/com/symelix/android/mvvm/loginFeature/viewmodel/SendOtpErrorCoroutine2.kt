/*
 * Handles an HttpException: it parses the error body, records an API failure only when a
 * transaction id has been set in the shared reference, and always emits an error toast event, even
 * when no failure was recorded.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.FlowTypes
import kotlin.jvm.internal.Ref
import retrofit2.HttpException

internal suspend fun sendOtpErrorCoroutine2(
    it: Throwable,
    transId: Ref.ObjectRef<String>,
    loginViewModel: LoginOtpViewModel
) {
    val exception = it as HttpException
    val response = exception.response()
    val requestUrl = response?.raw()?.request?.url.toString()
    // The id is read from the reference when the failure is handled, so it reflects whatever the
    // caller last stored.
    val id = transId.element
    val errorResponseBody = response?.errorBody()?.let { errorBody ->
        loginViewModel.getErrorMessage(
            errorBody
        )
    }
    if ((id != null)) {
        val responseCode = exception.code()
        val flowName = loginViewModel.pageEntry
        loginViewModel.trackApiFailureAndToast(
            responseCode,
            errorResponseBody,
            flowName,
            requestUrl,
            "",
            loginViewModel.email,
            id
        )
    }
    loginViewModel.flowTypes.emit(
        FlowTypes.ErrorToastMsg(
            errorResponseBody
        )
    )
}
