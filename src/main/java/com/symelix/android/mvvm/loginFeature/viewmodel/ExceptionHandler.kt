/*
 * Handles uncaught failures of the OTP-sending coroutine by turning them into page events on the
 * view model's pageTypeFlow.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Only an HttpException is passed on. Other throwables show their message as an error toast.
 */
class ExceptionHandler(private val viewModel: LoginViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * This callback is not a suspend function, so each branch launches its own viewModelScope
     * coroutine to emit. The branch is picked by the runtime type of the exception.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                SendOtpErrorEmitter(exception, viewModel).emit()
            }
        } else {
            // A throwable without a message emits ToastErrorMsg(null).
            viewModel.viewModelScope.launch { viewModel.pageTypeFlow.emit(PageTypes.ToastErrorMsg(exception.message)) }
        }
    }
}
