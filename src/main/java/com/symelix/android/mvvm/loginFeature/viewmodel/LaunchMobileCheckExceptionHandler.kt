package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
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
     * non-HTTP exceptions get no report at all.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                LaunchMobileCheckErrorHandler(exception, phone, viewModel).invoke()
            }
        }
    }
}
