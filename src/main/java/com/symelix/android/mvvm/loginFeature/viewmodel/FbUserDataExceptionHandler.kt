/*
 * Handles uncaught failures of the Facebook user-data coroutine. HTTP failures are logged with the
 * parsed server message, reported to handleProfileUpdate, and then shown through
 * FetchFbUserDataErrorEmitter. Other failures emit FbErrorMsg with their own message.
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

/**
 * An HttpException is reported and shown. Any other throwable gets the debug log and shows its
 * own message.
 */
class FbUserDataExceptionHandler(private val viewModel: LoginViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // This runs before the type check, so HTTP failures are logged here as well.
        Log.d("check", "fb exception==" + exception.message)
        if (exception is HttpException) {
            // The error body is parsed here, parsed again for msg, and parsed once more inside
            // FetchFbUserDataErrorEmitter.
            Log.d("check", "fb exception msg==" + exception.response()?.errorBody()?.let { viewModel.parseErrorResponse(it) })
            val path = "${
                exception.response()?.raw()?.request?.url
            }"
            val code = exception.code()
            val msg = exception.response()?.errorBody()?.let { viewModel.parseErrorResponse(it) }
            // Unlike the tagged handlers, the tag and both other extra arguments are empty
            // strings. path is the URL text, or "null" when there is no response.
            viewModel.handleProfileUpdate(
                code,
                msg,
                viewModel.getSourcePageName(), path, "", "", ""
            )
            viewModel.viewModelScope.launch {
                FetchFbUserDataErrorEmitter(viewModel,exception).emit() }
        } else {
            viewModel.viewModelScope.launch { viewModel.pageTypeFlow.emit(PageTypes.FbErrorMsg(exception.message)) }
        }
    }
}
