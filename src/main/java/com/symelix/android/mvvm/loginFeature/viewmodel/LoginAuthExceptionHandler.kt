package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoginAuthExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LoginViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * HTTP exceptions are handled in a coroutine on viewModelScope because invoke is a suspend
     * function; any other (a network failure) shows its message as the login error.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {

        if (exception is HttpException) {

            viewModel.viewModelScope.launch {
                LoginAuthErrorHandler(exception, viewModel).invoke()
            }
        } else {
            viewModel.viewModelScope.launch { viewModel.pageTypeFlow.emit(PageTypes.LoginErrorMsg(exception.message)) }
        }
    }
}
