/*
 * Exception handler for the user-info fetch. handleException is not a suspend function, and
 * emitting or running the error coroutine needs one. So each branch launches a new coroutine in
 * viewModelScope instead of acting inline.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException

/**
 * HttpException is reported; any other exception shows its message as an error toast.
 */
class FetchUserInfoExceptionHandler(
    private val viewModel: LoginViewModel,
    private val email: String?
) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                // The email given to this handler is passed on together with the exception.
                FetchUserInfoErrorCoroutine(exception, viewModel, email).run()
            }
        } else {
            viewModel.viewModelScope.launch { viewModel.pageTypeFlow.emit(PageTypes.ToastErrorMsg(exception.message)) }
        }
    }
}
