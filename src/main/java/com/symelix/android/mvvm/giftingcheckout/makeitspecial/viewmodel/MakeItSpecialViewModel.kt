package com.symelix.android.mvvm.giftingcheckout.makeitspecial.viewmodel

import androidx.compose.material.ModalBottomSheetValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.MakeItSpecialResult

class MakeItSpecialViewModel : ViewModel() {

    // Keeps the bottom sheet from settling in the half-expanded state
    val confirmSheetValueChange: (ModalBottomSheetValue) -> Boolean = {
        it != ModalBottomSheetValue.HalfExpanded
    }

    /**
     * Its key must be CoroutineExceptionHandler.Key, so the coroutine context finds it as the
     * handler for uncaught failures.
     */
    class HttpExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        val viewModel: MakeItSpecialViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Only HttpException becomes an Error event. Any other exception produces no event.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is HttpException) {
                // handleException cannot suspend, so the suspending emit runs in a new coroutine
                // on viewModelScope.
                viewModel.viewModelScope.launch {
                    viewModel.getEventFlow().emit(MakeItSpecialResult.Error(exception.d()))
                }
            }
        }
    }

    /**
     * Reports HttpException failures to the event flow in the same way as HttpExceptionHandler.
     */
    class CartCallExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        val viewModel: MakeItSpecialViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is HttpException) {
                viewModel.viewModelScope.launch {
                    viewModel.getEventFlow().emit(MakeItSpecialResult.Error(exception.d()))
                }
            }
        }
    }

}
