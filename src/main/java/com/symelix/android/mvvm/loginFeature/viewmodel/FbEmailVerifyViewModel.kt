/*
 * Runs a login step in which an email address is stored, an OTP is sent to it, and the OTP the
 * user types is checked. Every event for the screen goes out through the shared flow flowTypes,
 * emitted from a coroutine in viewModelScope: loader start and end, toasts, change email and
 * dismiss. setEmailData must run before sendOtpForFbLogin or onVerifyOtpClick, because both read
 * email. Network calls run on Dispatchers.IO with their own exception handler. parseErrorBody
 * turns an HTTP error body into the message that handler shows.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.models.cartModel.CartModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.apimodel.FbEmailData
import com.symelix.android.mvvm.loginFeature.model.apimodel.FlowTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponse
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponseForFbEmail
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.ignoreTrackingEventAlt
import com.symelix.android.mvvm.wishlist.model.WishlistMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.io.BufferedReader
import java.io.InputStreamReader

class FbEmailVerifyViewModel(application: Application) : BaseViewModel2(application) {

    var email: String? = null
        private set
    var fbEmailData: FbEmailData? = null
        private set
    /**
     * Public so the exception handlers can emit to it; with no replay, an event emitted while no
     * collector is subscribed is dropped.
     */
    val flowTypes =
        MutableSharedFlow<FlowTypes>() // MutableSharedFlow() skip initial data by default

    private val cartFlow = MutableSharedFlow<CartModel?>()

    private val verifyOtpResult = MutableLiveData<Response<*>>()
    private val sendOtpResult = MutableLiveData<Response<*>>()

    private val sendOtpFlow = MutableSharedFlow<SendOtpResponse?>()

    private val fbSendOtpResult = MutableLiveData<Response<*>>()

    private val wishlistFlow = MutableSharedFlow<WishlistMain?>()

    /**
     * Success needs a body whose status code is true. A null response, a non-2xx response (its
     * body is null) and a false code all take the error branch, which emits the possibly null
     * message and records a negative toast.
     */
    private fun handleVerifyOtpResponse(response: Response<LoginDataModel>?) {
        if (response?.body()?.status?.code == true) {
            // This method is not suspending, so each emit runs in its own coroutine launched in
            // viewModelScope.
            viewModelScope.launch {
                flowTypes.emit(FlowTypes.VerifySubmitFbOtp(response?.body()?.status?.message))
            }
        } else {
            viewModelScope.launch {
                flowTypes.emit(FlowTypes.ErrorToastMsg(response?.body()?.status?.message))
            }
            ignoreTrackingEventAlt("check", "fail verifyOtpResponse")
            AppUtils.trackNegativeToast("OTP Field", 0, getApplication<Application>().applicationContext, response?.body()?.status?.message, "Login", "check fb email  verify  otp API", true, false)
        }
    }

    /**
     * A null code drops the event, so nothing is tracked.
     */
    fun trackFbEvent(code: Int?, message: String?, leadReq: String?, apiUrl: String?, otpTriggered: String?, emailAddress: String?, mobile: String?) {
        code?.let { sessionRepository.trackApiFailureToast(code, message, leadReq, apiUrl, otpTriggered, emailAddress, mobile) }
    }

    fun showProgress() {
        viewModelScope.launch { flowTypes.emit(FlowTypes.LoaderStart) }
    }

    fun hideProgress() {
        viewModelScope.launch { flowTypes.emit(FlowTypes.LoaderEnd) }
    }

    /**
     * Only a successful HTTP response emits anything; a null or non-2xx response returns with no
     * event.
     */
    private suspend fun handleSendOtpForFbResponse(response: Response<SendOtpResponseForFbEmail>?) {
        if (response?.isSuccessful == true) {
            if (response?.body()?.status?.code == true) {
                viewModelScope.launch {
                    flowTypes.emit(FlowTypes.ToastMsg(response?.body()?.status?.message))
                }
            } else {
                viewModelScope.launch {
                    flowTypes.emit(FlowTypes.ErrorToastMsg(response?.body()?.status?.message))
                }
            }
        }
    }

    fun setEmailData(emailAddress: String?, fbEmailData: FbEmailData?) {
        this.email = emailAddress
        this.fbEmailData = fbEmailData
    }

    fun onFbChangeEmailClick() {
        sessionRepository.trackFbChangeEmailClick()
        viewModelScope.launch {
            flowTypes.emit(FlowTypes.ChangeEmail)
        }
    }

    fun onVerifyOtpClick(otp: String) {
        hideProgress()
        // Exceptions thrown by the repository call reach FbVerifyExceptionHandler, which reports
        // HttpException bodies through parseErrorBody.
        val exceptionHandler = FbVerifyExceptionHandler(this@FbEmailVerifyViewModel)

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // The request needs both email and the wishlist id from AppPreferences. If either is
            // null, result stays null and handleVerifyOtpResponse reports a failure.
            val result = email?.let {
                AppPreferences.getExistingInstance()?.wishlistId?.let { wishlistId ->
                    LoginRepository.loginWithEmail(
                        wishlistId,
                        it,
                        "fbEmailVerify",
                        otp
                    )
                }
            }
            handleVerifyOtpResponse(result)
        }
    }

    fun onLoginCancelled() {
        viewModelScope.launch { flowTypes.emit(FlowTypes.DismissBottomSheet) }
    }

    fun sendOtpForFbLogin() {
        showProgress()
        val exceptionHandler = SendOtpExceptionHandler(this@FbEmailVerifyViewModel)

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // When email is null, no request is sent and handleSendOtpForFbResponse emits nothing
            // for the null response.
            val response = email?.let {
                LoginRepository.sendOtpForFbEmail(
                    it, "fbEmailVerify"
                )
            }
            handleSendOtpForFbResponse(response)
        }
    }

    /**
     * Parse Error JSON from Login API
     */
    fun parseErrorBody(errorResponse: ResponseBody): String? {
        // Reads the whole body line by line and joins the lines without line breaks. It then tries
        // three shapes in order: a nested "status" object, top-level "code" and "message", and
        // finally a top-level "error" string. For example, {"status":{"code":0,"message":"Invalid
        // OTP"}} returns "Invalid OTP" and sets lastCodeOk to 0, while {"error":"x"} returns "x"
        // and leaves lastCodeOk unchanged.
        try {
            val reader = BufferedReader(InputStreamReader(errorResponse.byteStream()))
            val sb = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            // Starts empty so the fallbacks still have an object when the text is not valid JSON;
            // their lookups then throw and fall through.
            var jsonObject = JSONObject()
            try {
                jsonObject = JSONObject(sb.toString())
                // Interpolating and reparsing accepts "status" either as an object or as a string
                // that holds JSON; a missing key throws into the fallback.
                val status = JSONObject("${jsonObject["status"]}")
                AppUtils.lastCodeOk = status.getInt("code")
                AppUtils.lastMessage = status.getString("message")
                return AppUtils.lastMessage
            } catch (e: Exception) {
                AppUtils.logException(e)
                // Fall back to code and message at the top level
                try {
                    AppUtils.lastCodeOk = jsonObject.getInt("code")
                    AppUtils.lastMessage = jsonObject.getString("message")
                    return AppUtils.lastMessage
                } catch (e: Exception) {
                    AppUtils.logException(e)
                    try {
                        AppUtils.lastMessage = jsonObject.getString("error")
                        return AppUtils.lastMessage
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                        reader.close()
                    }
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        // Reached when every shape fails; returns whatever AppUtils.lastMessage an earlier parse
        // left behind.
        return AppUtils.lastMessage
    }
}
