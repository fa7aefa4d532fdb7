/*
 * Gives Android view models a shared way to run suspend work on viewModelScope and report failures
 * through LiveData fields. networkCall launches an action in a caller-chosen context. ioContext
 * and createIoContext supply that context: the IO dispatcher plus an HttpErrorHandler. That
 * handler posts loadingState 2 for any exception. For HTTP errors it also posts the status
 * message, then either the error body and response or loadingState 3. ErrorMessageHandler, exposed
 * as exceptionHandler, only posts the HTTP error body text to errorMessage. Every update uses
 * postValue, so updates may come from background threads.
 */
package com.symelix.android.mvvm.common.base.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.util.repos.AnalyticsTracker
import com.symelix.android.mvvm.util.repos.SymelixRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

abstract class BaseViewModel2(application: Application) : AndroidViewModel(application) {

    /**
     * The !! makes construction throw if either getInstance call returns null.
     */
    val sessionRepository = AnalyticsTracker.getInstance(application)!!
    open val networkRepository = SymelixRepository.getInstance(application)!!
    /**
     * Starts at 0. HttpErrorHandler posts 2 on every failure, and 3 for HTTP errors when the body
     * is not forwarded.
     */
    val loadingState: MutableLiveData<Int> = MutableLiveData(0)
    val errorBody = MutableLiveData<ResponseBody?>()
    val response = MutableLiveData<Response<*>?>()
    val errorMessage = MutableLiveData<String?>()
    val errorDetail = MutableLiveData<String>()
    val context: Context get() = getApplication()

    val ioContext: CoroutineContext by lazy { Dispatchers.IO + createExceptionHandler(getApplication()) }
    val exceptionHandler: CoroutineExceptionHandler = ErrorMessageHandler()

    // Reports a failed coroutine through loadingState and, for HTTP errors, the error LiveData.
    private inner class HttpErrorHandler(private val sendErrorBody: Boolean, private val responseData: MutableLiveData<Response<*>?>) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d("StoreApp", "Coroutine Exception: ${exception.localizedMessage}")
            exception.printStackTrace()
            // This is posted before the HTTP check. If 3 is posted before the main thread runs,
            // postValue delivers only the latest value, so observers may see just 3.
            loadingState.postValue(2)
            exception.localizedMessage
            if (exception is HttpException) {
                Log.d("StoreApp", "Coming here 2")
                errorMessage.postValue(exception.message())
                if (sendErrorBody) {
                    errorBody.postValue(exception.response()?.errorBody())
                    responseData.postValue(exception.response())
                } else loadingState.postValue(3)
            }
        }
    }

    private inner class ErrorMessageHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is HttpException) {
                // Calling string() consumes the error body, so it cannot be read again elsewhere.
                errorMessage.postValue(exception.response()?.errorBody()?.string())
            }
        }
    }

    protected fun createIoContext(sendErrorBody: Boolean): CoroutineContext = Dispatchers.IO + createExceptionHandler(getApplication(), sendErrorBody)

    private fun createExceptionHandler(context: Context, sendErrorBody: Boolean = false, responseData: MutableLiveData<Response<*>?> = response): CoroutineExceptionHandler {
        return HttpErrorHandler(sendErrorBody, responseData)
    }

    /**
     * Failures go to whichever exception handler the context holds, and viewModelScope cancels the
     * job when the view model is cleared.
     */
    fun networkCall(context: CoroutineContext, action: suspend () -> Unit) {
        viewModelScope.launch(context) { action() }
    }

    companion object
}
