package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.util.nullToEmpty
import retrofit2.HttpException

class LoginAuthErrorHandler(
    private val throwable: Throwable,
    private val viewModel: LoginViewModel,
) {
    suspend operator fun invoke(
    ) {
        val errorResponse = (throwable as HttpException).response()
        val errorRequestHeader = errorResponse?.raw()?.request?.headers.toString()
        val httpCode = throwable.code()

        val errorMessage = errorResponse?.errorBody()?.let {
            viewModel.parseErrorResponse(it)
        }
        // The sixth argument is the current errorMessage4 value, with null turned into an empty
        // string.
        viewModel.handleProfileUpdate(
            httpCode,
            errorMessage,
            viewModel.getSourcePageName(),
            errorRequestHeader,
            "",
            nullToEmpty(viewModel.errorMessage4.value),
            ""
        )



        // The page event is emitted even without an error body, then carrying a null message. The
        // body is read once, above; analytics fires only when it gave a message.
        viewModel.pageTypeFlow.emit(PageTypes.LoginErrorMsg(errorMessage?.also {
            viewModel.analyticsTracker().trackLoginError(throwable.code(), it, viewModel.bundle?.navigationSource == NavigationSource.HpRegWidget)
        }))
    }
}
