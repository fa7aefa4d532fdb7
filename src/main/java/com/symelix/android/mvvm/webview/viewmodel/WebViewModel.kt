/*
 * Runs one auth check on the IO dispatcher and publishes its outcome as a StateFlow that observers
 * read through state. fetchUserToken launches a coroutine that calls
 * AuthRepository.fetchAuthResponse and passes the result to handleTokenResponse.
 * handleTokenResponse records that a response has arrived, keeps the body, and moves the state to
 * Success or Failure. resetState puts the state back to Idle so an observer can clear an outcome
 * it has already handled.
 */
package com.symelix.android.mvvm.webview.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.webview.AuthRepository
import com.symelix.android.mvvm.webview.model.CheckUserDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class WebViewModel(application: Application) : BaseViewModel2(application) {
    private val mutableState = MutableStateFlow<WebViewState>(WebViewState.Idle)
    val state: StateFlow<WebViewState> = mutableState.asStateFlow()

    private var authResponse: CheckUserDataModel? = null
    private var tokenRequested = false

    fun fetchUserToken() {
        // The flag is set only inside handleTokenResponse, so calls made before the first response
        // is handled each launch another request.
        if (tokenRequested) return
        try {
            viewModelScope.launch(Dispatchers.IO) {
                val response = AuthRepository.fetchAuthResponse()
                handleTokenResponse(response)
            }
        } catch (e: Exception) {
            // a failure to start the request is ignored
        }
    }

    /**
     * A successful response whose status code is false or null changes nothing: the state stays
     * where it was, not Failure. Example: an HTTP 200 with code false leaves Idle as Idle.
     */
    fun handleTokenResponse(response: Response<CheckUserDataModel>?) {
        tokenRequested = true
        if (response != null && response.isSuccessful) {
            authResponse = response.body()
            val accessToken = authResponse?.status?.code
            // The code is a nullable Boolean, so comparing with true treats a missing code the
            // same as false.
            if (accessToken == true) {
                mutableState.value =
                    WebViewState.Success(authResponse?.status?.message)
                Log.d("WebViewModel", "---> success")
                Log.d("WebViewModel", mutableState.value.toString())
                Log.d("WebViewModel", "authtoken---->${AppPreferences.getInstance()?.userId}")

            }
        } else {
            Log.d("WebViewModel", "---> failure")
            // On this path authResponse still holds the body of an earlier successful response, or
            // null if there was none.
            Log.d("WebViewModel", "${authResponse?.status?.message}")

            mutableState.value = WebViewState.Failure
        }
    }

    fun resetState() {
        mutableState.value = WebViewState.Idle
    }
}
