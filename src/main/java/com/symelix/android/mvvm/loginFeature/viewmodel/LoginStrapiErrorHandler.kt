/*
 * Reports an HTTP failure through the view model with its status code, parsed error message,
 * source page, request URL and country code, then shows that same message as an error toast.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import retrofit2.HttpException

internal class LoginStrapiErrorHandler(
    private val e: Throwable,
    private val vm: LoginViewModel
) {
    suspend operator fun invoke() {
        val response = (e as HttpException).response()
        val requestUrl = response?.raw()?.request?.url
        val requestUrlString = requestUrl.toString()
        val errorBody = response?.errorBody()
        val errorCode = e.code()
        // Parsed once and reused for both the report and the toast.
        val errorMessage = errorBody?.let { vm.parseErrorResponse(it) }
        vm.handleProfileUpdate(
            errorCode,
            errorMessage,
            vm.getSourcePageName(),
            requestUrlString,
            "",
            vm.countryCode,
            "")
        vm.pageTypeFlow.emit(
            PageTypes.ToastErrorMsg(
                errorMessage
            )
        )
    }
}
