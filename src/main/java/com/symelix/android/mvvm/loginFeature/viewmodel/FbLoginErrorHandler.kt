/*
 * A coroutine exception handler that moves each uncaught exception into view-model work. HTTP
 * failures go to createWishlistErrorCoroutine, which records them and emits the parsed body. Every
 * other exception becomes a LoginErrorMsg directly.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

class FbLoginErrorHandler(private val viewModel: LoginViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Every exception is logged; a non-HTTP one shows its own message as the login error.
        Log.d("check","fb exception==${exception.message}")
        if (exception is HttpException) {
            // Each branch starts its own coroutine on viewModelScope because handleException
            // cannot suspend, while both follow-ups do.
            viewModel.viewModelScope.launch {
                createWishlistErrorCoroutine(exception, viewModel)
            }
        } else {
            // exception.message can be null, and then LoginErrorMsg receives null.
            viewModel.viewModelScope.launch { viewModel.pageTypeFlow.emit(PageTypes.LoginErrorMsg(exception.message)) }
        }
    }
}
