/*
 * Handles uncaught failures of a coroutine whose HTTP errors go to RegisterOtpErrorEmitter. Before
 * that, marketing consent is updated from the navigation source. Non-HTTP failures show a toast
 * with their own message.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

class NavigationSourceExceptionHandler(
    private val viewModel: LoginViewModel,
    private val ref: Ref.ObjectRef<String>,
    private val text: String
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            val widgetBundle = viewModel.bundle
            // Consent becomes true only when the bundle exists and its source is HpRegWidget. A
            // null bundle compares null with HpRegWidget and gives false.
            viewModel.setMarketingConsent(widgetBundle?.navigationSource == NavigationSource.HpRegWidget)

            // ref and text are passed through unchanged, so the caller's holder is shared with the
            // emitter.
            viewModel.viewModelScope.launch {
                RegisterOtpErrorEmitter(exception, ref, viewModel, text).emit()
            }
        } else {
            viewModel.viewModelScope.launch { viewModel.pageTypeFlow.emit(PageTypes.ToastErrorMsg(exception.message)) }
        }
    }
}
