/*
 * Runs OTP resend and submit calls through SizeGuideHelper on the IO dispatcher within
 * viewModelScope, and posts each result to its own LiveData. These requests are cancelled when the
 * view model is cleared. Any exception from them goes to ErrorHandler, which posts text to the
 * inherited errorMessage LiveData. Callers must set mobileNo before calling getOtpSentMessage. The
 * remaining methods forward to preference storage or session tracking.
 */
package com.symelix.android.mvvm.sizeguide.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.sizeguide.SizeGuideHelper
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.util.ApiErrorUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

class OtpPageViewModel(application: Application) : BaseViewModel2(application) {

    val resendOtpLiveData = MutableLiveData<OtpPageModel>()
    val submitOtpLiveData = MutableLiveData<OtpPageModel>()
    val mobileVerifiedLiveData = MutableLiveData<Boolean>()

    /**
     * For an HTTP error with a non-200 code, posts the "message" field of the JSON error body. All
     * other exceptions post the generic error text.
     */
    class ErrorHandler(key: CoroutineExceptionHandler.Key, private val viewModel: OtpPageViewModel) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        // Trace: a 401 response with body {"message":"Invalid OTP"} posts "Invalid OTP". A body
        // that is not JSON or lacks "message" posts the HTTP status message instead. An
        // HttpException with code 200 posts nothing.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.localizedMessage
            if (exception is HttpException) {
                if (exception.response()!!.code() != 200) {
                    val errorMessage = try {
                        val jsonObject = JSONObject(exception.response()!!.errorBody()?.string())
                        jsonObject.getString("message")
                    } catch (e: Exception) {
                        exception.message()
                    }
                    viewModel.errorMessage.postValue(errorMessage)
                }
            } else {
                viewModel.errorMessage.postValue(ApiErrorUtils.getErrorMessage(viewModel.getApplication(), null))
            }
        }
    }

    /**
     * One handler, holding this view model, is shared by both launches.
     */
    private val otpExceptionHandler: CoroutineExceptionHandler = ErrorHandler(CoroutineExceptionHandler.Key, this)

    fun initForResend(phone: String) {
        // Runs on the IO dispatcher, so results are sent with postValue. Failures go to
        // otpExceptionHandler.
        viewModelScope.launch(Dispatchers.IO + otpExceptionHandler) {
            resendOtpLiveData.postValue(SizeGuideHelper.fetchOtpPage(phone))
        }
    }

    fun submitOtp(otp: String, phone: String) {
        viewModelScope.launch(Dispatchers.IO + otpExceptionHandler) {
            submitOtpLiveData.postValue(SizeGuideHelper.requestOtp(otp, phone))
        }
    }

    lateinit var mobileNo: String
    /**
     * Example: "9876543210" takes indices 7 to 9, giving "OTP sent to mobile number XXXXXXX210". A
     * two-digit number keeps both digits because the start is clamped to 0. A value that
     * AppUtils.isNumeric rejects yields "". Reading mobileNo before it is set throws.
     */
    fun getOtpSentMessage(): String {
        var lastDigits = ""
        if (AppUtils.isNumeric(mobileNo)) {
            // Only the last three digits of the number are shown
            for (index in (mobileNo.length - 3).coerceAtLeast(0) until mobileNo.length) {
                lastDigits += mobileNo[index]
            }
            return "OTP sent to mobile number XXXXXXX$lastDigits"
        }
        return ""
    }

    val verifiedMobileKey = "verifiedMobileNumber"
    val mobileVerifiedFlagKey = "isMobileVerifiedFlag"
    /**
     * Only forwards both values to sessionRepository tracking; nothing is written to preferences
     * here.
     */
    fun saveMobileVerification(mobileNo: String, successStatus: String) {
        sessionRepository.trackRingSizerOtpSubmit(mobileNo, successStatus)
    }

    fun saveStringPref(key: String, value: String) {
        SizeGuideHelper.setStringPref(key, value)
    }

    fun saveBooleanPref(key: String, value: Boolean) {
        SizeGuideHelper.setBooleanPref(key, value)
    }

    /**
     * Uses postValue, so this may be called from any thread; observers receive true on the main
     * thread.
     */
    fun postMobileVerified() {
        mobileVerifiedLiveData.postValue(true)
    }

}
