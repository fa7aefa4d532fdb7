/*
 * Handles a failed HTTP call for a phone number: it reports the code, parsed error body, headers,
 * countryCode and phone through handleProfileUpdate, then emits the error message as a toast.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import retrofit2.HttpException

class LaunchMobileCheckErrorHandler(
    private val throwable: Throwable,
    private val phone: String?,
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke(
    ) {
        val errorResponse = (throwable as HttpException).response()
        val errorRequestHeader = errorResponse?.raw()?.request?.headers.toString()
        // With a null phone nothing is reported, but the toast is still emitted.
        if (phone != null) {
            viewModel.handleProfileUpdate(
                throwable.code(),
                errorResponse?.errorBody()?.let {
                    viewModel.parseErrorResponse(it)
                }, viewModel.getSourcePageName(), errorRequestHeader, "", viewModel.countryCode, phone)
        }
        viewModel.pageTypeFlow.emit(PageTypes.ToastErrorMsg(errorResponse?.errorBody()?.let {
            viewModel.parseErrorResponse(
                it
            )
        }))
    }
}
