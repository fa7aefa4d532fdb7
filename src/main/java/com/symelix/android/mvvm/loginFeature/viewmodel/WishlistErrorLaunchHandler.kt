package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Routes HTTP failures to launchEmailCheckErrorCoroutine in a new view-model coroutine, since
 * handleException cannot suspend. Other exceptions show their message as an error toast.
 */
class WishlistErrorLaunchHandler(private val viewModel: LoginViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                launchEmailCheckErrorCoroutine(exception, viewModel)
            }
        } else {
            viewModel.viewModelScope.launch { viewModel.pageTypeFlow.emit(PageTypes.ToastErrorMsg(exception.message)) }
        }
    }
}
