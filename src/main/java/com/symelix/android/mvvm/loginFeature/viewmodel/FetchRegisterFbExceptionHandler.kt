package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException

class FetchRegisterFbExceptionHandler(private val viewModel: LoginViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Only HttpException is handled; any other failure is dropped here. The emitter suspends and
     * this method cannot, so it runs in a new viewModelScope coroutine.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                FetchRegisterFbErrorEmitter(
                    exception,
                    viewModel
                ).emit()
            }
        }
    }
}
