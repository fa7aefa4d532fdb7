/*
 * Only emits the parsed error body as an Fb error message; FbLoginExceptionHandler has already
 * made the profile-update report before launching it.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import retrofit2.HttpException

internal class SendOtpFbErrorEmitter(
    private val viewModel: LoginViewModel,
    private val exception: Throwable
) {

    suspend fun emit() {
        viewModel.pageTypeFlow.emit(
            PageTypes.FbErrorMsg(
                (exception as HttpException).response()?.errorBody()?.let {
                    viewModel.parseErrorResponse(it)
                }

            )
        )

    }

}
