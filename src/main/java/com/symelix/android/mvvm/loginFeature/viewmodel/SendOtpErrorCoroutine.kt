/*
 * Turns an HTTP failure into a report through handleProfileUpdate, including the current input
 * value, and then into an error toast.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.util.nullToEmpty
import retrofit2.HttpException
import retrofit2.Response

class SendOtpErrorCoroutine(
    private val exception: Throwable,
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        // The unchecked cast throws ClassCastException for anything else, so callers must pass
        // only an HttpException.
        val error = exception as HttpException
        var errorMsg: String? = null
        val response: Response<*>? = error.response()
        val requestUrl = response?.raw()?.request?.url
        // Becomes the text "null" when there is no response.
        val requestUrlString = requestUrl.toString()
        val code = error.code()

        response?.errorBody()?.let {
            errorMsg = viewModel.parseErrorResponse(it)
        }

        viewModel.handleProfileUpdate(
            code,
            errorMsg,
            viewModel.getSourcePageName(),
            requestUrlString,
            "",
            viewModel.inputLiveData().value.nullToEmpty(),
            "",
        )

        // errorMsg is null when no error body was present.
        viewModel.pageTypeFlow.emit(PageTypes.ToastErrorMsg(errorMsg))
    }
}
