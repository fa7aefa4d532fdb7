/*
 * Handles failures of the coroutine it is installed on and always answers in a new viewModelScope
 * coroutine. An HttpException is tracked using the phone held in the shared phoneRef and then ends
 * the loader through flowTypes. Any other throwable becomes an ErrorToastMsg event that carries
 * its message, which may be null.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.symelix.android.mvvm.loginFeature.model.apimodel.FlowTypes
import retrofit2.HttpException

class VerifyOtpPhoneErrorHandler(
    private val viewModel: LoginOtpViewModel,
    private val phoneRef: Ref.ObjectRef<String?>
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is HttpException -> {
                viewModel.viewModelScope.launch {
                    val responseHeaders = exception.response()?.raw()?.request?.headers.toString()
                    // phoneRef is read when the new coroutine runs, so a phone set after
                    // construction is seen. If it is null, nothing is tracked and LoaderEnd is not
                    // emitted.
                    phoneRef.element?.let {
                        // The last argument's it is the phone from the outer let; inside
                        // errorBody's let, it is the body. mobileNumber?.value.toString() gives
                        // "null" if either part is missing.
                        viewModel.trackApiFailureAndToast(
                            exception.code(),
                            exception.response()?.errorBody()?.let {
                                viewModel.getErrorMessage(
                                    it
                                )
                            },
                            viewModel.pageEntry,
                            responseHeaders,
                            "",
                            viewModel.mobileNumber?.value.toString(),
                            it
                        )
                        viewModel.flowTypes.emit(FlowTypes.LoaderEnd)
                    }
                }
            }

            else -> {
                viewModel.viewModelScope.launch { viewModel.flowTypes.emit(FlowTypes.ErrorToastMsg(exception.message)) }
            }
        }
    }
}
