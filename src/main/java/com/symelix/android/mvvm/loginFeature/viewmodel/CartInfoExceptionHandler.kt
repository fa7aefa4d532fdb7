/*
 * Handles exceptions from a coroutine context so that the post-login navigation still happens
 * after a failure. For an HttpException it first collects the status code, request URL and parsed
 * error body and passes them to viewModel.handleProfileUpdate. In both branches it reads
 * viewModel.loginData and viewModel.isSignupFlow and calls navigateToPagesOnLogin only when both
 * are non-null. If either is null, nothing further happens.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException
import retrofit2.Response

/**
 * Extending AbstractCoroutineContextElement with the CoroutineExceptionHandler key lets an
 * instance be added to a coroutine context, where it receives exceptions that the coroutines do
 * not catch.
 */
class CartInfoExceptionHandler(private val viewModel: LoginViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // HttpException is logged and reported; any other exception only continues the login flow.
        when (exception) {
            is HttpException -> {
                Log.d("check", "getCartInfoAfterLogin exception")

                val error = exception
                var errorMsg: String? = null
                val response: Response<*>? = error.response()
                val requestUrl = response?.raw()?.request?.url
                // With no response, requestUrl is null and Kotlin's null toString gives the text
                // "null".
                val requestUrlString = requestUrl.toString()
                val code = error.code()

                // errorMsg stays null when there is no response or no error body.
                response?.errorBody()?.let {
                    errorMsg = viewModel.parseErrorResponse(it)
                }

                viewModel.handleProfileUpdate(
                    code,
                    errorMsg,
                    viewModel.getSourcePageName(),
                    requestUrlString,
                    "",
                    "",
                    ""
                )
                // Navigation here does not depend on the reporting call above, so an HTTP failure
                // still leads to the same pages as any other exception.
                val dataModel = viewModel.loginData
                if (dataModel != null) {
                    val isMobileLogin = viewModel.isSignupFlow
                    isMobileLogin?.let {
                        viewModel.navigateToPagesOnLogin(dataModel, it)
                    }
                }

            }
            else -> {
                val dataModel = viewModel.loginData
                if (dataModel != null) {
                    val isMobileLogin = viewModel.isSignupFlow
                    isMobileLogin?.let {
                        viewModel.navigateToPagesOnLogin(dataModel, it)
                    }
                }

            }
        }
    }
}
