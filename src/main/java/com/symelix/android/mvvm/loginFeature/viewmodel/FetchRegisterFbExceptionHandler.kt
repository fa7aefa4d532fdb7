package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException

class FetchRegisterFbExceptionHandler(private val viewModel: LoginViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * HttpException goes to the emitter; any other failure shows its message as the login error.
     * Both emits suspend and this method cannot, so it runs in a new viewModelScope coroutine.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                FetchRegisterFbErrorEmitter(
                    exception,
                    viewModel
                ).emit()
            }
        } else {
            viewModel.viewModelScope.launch { viewModel.pageTypeFlow.emit(PageTypes.LoginErrorMsg(exception.message)) }
        }
    }
}
