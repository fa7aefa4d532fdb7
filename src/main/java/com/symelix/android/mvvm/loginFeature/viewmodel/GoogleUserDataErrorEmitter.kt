/*
 * Emits a LoginErrorMsg carrying the parsed server error. error must be an HttpException. The
 * message is null without a response or error body.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import retrofit2.HttpException

class GoogleUserDataErrorEmitter(
    private val viewModel: LoginViewModel,
    private val error: Throwable
) {
    suspend fun emit() {
        viewModel.pageTypeFlow
            .emit(PageTypes.LoginErrorMsg((error as HttpException).response()?.errorBody()?.let {
                viewModel.parseErrorResponse(
                    it
                )
            }))
    }
}
