package com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.viewmodel

import com.symelix.android.mvvm.util.ErrorUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

/**
 * HttpException records its status code; every other exception posts its message as an error.
 */
class CoroutineErrorHandler(private val viewModel: GiftingAddAddressVM) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val restError = exception.localizedMessage
        if (exception is HttpException) {
            val httpException = exception
            val responseCode = httpException.response()!!.code()
            // The code is always recorded, and an error message is posted only when it is not 200.
            viewModel.httpStatusCode.value = responseCode
            if (responseCode != 200) {
                viewModel.errorMessage.value = ErrorUtils.getErrorMessage(viewModel.getApplication(), httpException.response()?.errorBody())

            }
        } else {
            // The handler runs on the failed coroutine's IO thread, where setValue throws.
            viewModel.errorMessage.postValue(restError)
        }
    }

}
