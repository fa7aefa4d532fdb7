/*
 * Handles a failed request by reporting its HTTP status, parsed error body, source page, request
 * URL and country code through the view model, then showing the parsed error as a toast.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import retrofit2.HttpException

internal class FetchDupProfileErrorHandler(private val e: Throwable, private val vm: LoginViewModel) {
    suspend operator fun invoke() {
        // The throwable is cast to HttpException, so only HTTP failures may be passed in.
        val response = (e as HttpException).response()
        val requestUrl = response?.raw()?.request?.url
        val requestUrlString = requestUrl.toString()
        val errorBody = response?.errorBody()
        val errorCode = e.code()
        vm.handleProfileUpdate(
            errorCode,
            errorBody?.let { vm.parseErrorResponse(it) },
            vm.getSourcePageName(),
            requestUrlString,
            "",
            vm.countryCode,
            "")
        vm.pageTypeFlow.emit(
            PageTypes.ToastErrorMsg(
                errorBody?.let { vm.parseErrorResponse(it) }
            )
        )
    }
}
