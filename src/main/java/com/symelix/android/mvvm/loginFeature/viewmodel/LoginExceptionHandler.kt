/*
 * Coroutine exception handler for login work: HTTP failures go to FetchDupProfileErrorHandler for
 * reporting and a toast, and other exceptions emit their message as an error toast.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException

class LoginExceptionHandler(
    private val vm: LoginViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Any other exception (a network failure) shows its message as an error toast.
        if (exception is HttpException) {
            // handleException is not a suspend function, so each emission is launched in the view
            // model scope.
            vm.viewModelScope.launch { FetchDupProfileErrorHandler(exception, vm).invoke() }
        } else {
            vm.viewModelScope.launch { vm.pageTypeFlow.emit(PageTypes.ToastErrorMsg(exception.message)) }
        }
    }
}
