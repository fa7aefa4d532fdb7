package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LaunchMobileCheckExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LoginViewModel,
    private val phone: String?,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The suspend handler cannot run inside this callback, so it is launched on viewModelScope;
     * a non-HTTP exception (a network failure) is not reported, and shows its message as an error
     * toast.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                LaunchMobileCheckErrorHandler(exception, phone, viewModel).invoke()
            }
        } else {
            viewModel.viewModelScope.launch { viewModel.pageTypeFlow.emit(PageTypes.ToastErrorMsg(exception.message)) }
        }
    }
}
