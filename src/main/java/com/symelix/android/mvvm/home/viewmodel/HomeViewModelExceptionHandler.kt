/*
 * Acts as a coroutine exception handler tied to a HomeViewModel. It turns an uncaught exception
 * into an error report and an OrderStatusFailure event that carries the exception message.
 */
package com.symelix.android.mvvm.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.home.view.HomeState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class HomeViewModelExceptionHandler (key : CoroutineExceptionHandler.Key, private val viewModel:
HomeViewModel):AbstractCoroutineContextElement(key),CoroutineExceptionHandler{

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException cannot suspend, so both emissions run in a new coroutine on the view
        // model's scope, with emitError first and then the event.
        viewModel.viewModelScope.launch {
            viewModel.emitError(exception as java.lang.Exception)
            viewModel.eventFlow.emit(HomeState.OrderStatusFailure(exception.message))
        }
    }

}
