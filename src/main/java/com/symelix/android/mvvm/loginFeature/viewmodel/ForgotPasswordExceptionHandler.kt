package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ForgotPasswordExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LoginViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * HttpException goes to the error handler, any other shows its message as an error toast;
     * both suspend, so they run in a coroutine launched on viewModelScope rather than inside this
     * callback.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                ForgotPasswordErrorHandler(exception, viewModel).invoke()
            }
        } else {
            viewModel.viewModelScope.launch { viewModel.pageTypeFlow.emit(PageTypes.ToastErrorMsg(exception.message)) }
        }
    }
}
