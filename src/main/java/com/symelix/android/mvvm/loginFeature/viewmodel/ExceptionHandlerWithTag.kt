/*
 * Turns uncaught coroutine failures into a report plus a LoginErrorMsg event. The tag is fixed for
 * each instance, so one handler serves one call site.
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
 * Same reporting as the associate-customer path, but with a fixed tag. The error is then shown as
 * a login error, as any other exception's own message is.
 */
class ExceptionHandlerWithTag (private val viewModel: LoginViewModel, private val tag:String) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            // code holds the request URL as text. With no response it becomes the string "null".
            val code = exception.response()?.raw()?.request?.url
            val responseCode =  "$code"
            val response = exception.code()
            val msg = exception.response()?.errorBody()?.let {
                viewModel.parseErrorResponse(
                    it
                )
            }
            // Reporting runs synchronously on the handler's thread, so it is finished before the
            // emit coroutine is even launched.
            viewModel.handleProfileUpdate(response, msg, viewModel.getSourcePageName(), responseCode, "", tag, "")
            viewModel.viewModelScope.launch {
                GoogleUserDataErrorEmitter(viewModel,exception).emit() }
        } else {
            // A throwable without a message emits LoginErrorMsg(null).
            viewModel.viewModelScope.launch { viewModel.pageTypeFlow.emit(PageTypes.LoginErrorMsg(exception.message)) }
        }
    }
}
