/*
 * Turns coroutine failures into a user-facing error message on the owning view model. It is built
 * with the CoroutineExceptionHandler key so it can be added to a coroutine context. Its
 * handleException only reads the HTTP response and posts the text built by
 * CommonUtils.getErrorMessage to viewModel.errorMessage.
 */
package com.symelix.android.mvvm.visitourstorepage.viewmodel

import android.app.Application
import com.symelix.android.mvvm.util.CommonUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

class StoreExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: VisitOurStoreMainViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Uses postValue, so it may run on the IO dispatcher thread that raised the exception.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.localizedMessage
        // HTTP errors use the error body. Any other exception posts a message built without a body.
        if (exception is HttpException) {
            // A null response gives a null code and falls to the else branch, with a null error
            // body.
            when (exception.response()?.code()) {
                // A 200 status posts nothing.
                200 -> {

                }
                else -> {
                    viewModel.errorMessage.postValue(
                        CommonUtils.getErrorMessage(
                            viewModel.getApplication<Application>(),
                            exception.response()?.errorBody()
                        )
                    )
                }
            }
        } else {
            viewModel.errorMessage.postValue(
                CommonUtils.getErrorMessage(
                    viewModel.getApplication<Application>(),
                    null
                )
            )
        }
    }
}
