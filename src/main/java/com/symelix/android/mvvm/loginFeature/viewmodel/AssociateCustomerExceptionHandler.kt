/*
 * Routes uncaught exceptions of an associate-customer coroutine. HTTP failures go to
 * AssociateCustomerErrorHandler for reporting. All other failures skip reporting and go straight
 * to resetting state or opening the final pages, with flag making the choice.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * It is keyed by CoroutineExceptionHandler, so the coroutine machinery finds it in the context.
 * tagRef is passed on unread, so the tag's value at failure time is used.
 */
class AssociateCustomerExceptionHandler(
    private val viewModel: LoginViewModel,
    private val tagRef: Ref.ObjectRef<String>,
    private val flag: Boolean?
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            viewModel.viewModelScope.launch {
                // Reporting and follow-up run inside viewModelScope.
                AssociateCustomerErrorHandler(exception, viewModel, tagRef, flag).run()
            }
        } else {
            // Any other (a network failure) is not reported, but ends as an HTTP failure does.
            viewModel.viewModelScope.launch { if (flag == true) viewModel.invokeResetState() else AssociateCustomerCompleteAction(viewModel).run() }
        }
    }
}
