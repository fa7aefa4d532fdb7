/*
 * Backs the OTP step of profile completion. It passes resend and verify requests to appRepository
 * and hands back the LiveData it returns, cast to the model types. It stores session flags and the
 * user's phone and ISD code, and forwards click events to localRepository for tracking. It also
 * launches a coroutine that updates booking details and posts the result to statusWrapper, while
 * failures go through exceptionHandler into loadingState and errorMessage.
 */
package com.symelix.android.mvvm.profileCompletionForm.view_model

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionResendOtpModel
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionVerifyOtpModel
import com.symelix.android.mvvm.tah.booking.TahBookingRepository
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.network.Resource
import com.rudderstack.android.sdk.core.RudderClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException

class ProfileCompletionOtpViewModel(application: Application) :
    BaseViewModel(application) {

    fun resendOtp(mobileNo: String, email: String): LiveData<Resource<ProfileCompletionResendOtpModel>> =
        appRepository.resendProfileCompletionOtp(mobileNo, email) as LiveData<Resource<ProfileCompletionResendOtpModel>>

    fun verifyOtp(
        mobileNo: String,
        email: String,
        otp: String,
    ): LiveData<Resource<ProfileCompletionVerifyOtpModel>> =
        appRepository.verifyProfileCompletionOtp(mobileNo, email, otp) as LiveData<Resource<ProfileCompletionVerifyOtpModel>>

    fun saveFlag(key: String, value: Boolean) {
        appRepository.storeSessionFlag(key, value)
    }

    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val loadingState: MutableLiveData<Int> = MutableLiveData(0)
    val responseBody: MutableLiveData<ResponseBody?> = MutableLiveData()
    val statusWrapper: MutableLiveData<StatusWrapper> = MutableLiveData()
    /**
     * Reading this before updateProfileStatus has run throws UninitializedPropertyAccessException.
     */
    lateinit var profileStatus: String

    fun updateProfileStatus(profileStatus: String) {
        this.profileStatus = profileStatus
    }

    fun saveUserDetails(phoneNumber : String?, isdCode : String?){
        // Each value is written only when it is non-null, so a null argument keeps the stored
        // value; nothing is written if the preferences instance is null.
        phoneNumber?.let { UserPreferences.getInstance()?.phone = it }
        isdCode?.let { AppPreferences.getExistingInstance()?.setStringForKey("isdCode", it) }
    }

    /**
     * On any failure the handler sets loadingState to 2. For an HttpException it also posts the
     * HTTP message, then either publishes the error body when isResponseBodyRequired is true or
     * moves loadingState to 3.
     */
    private fun exceptionHandler(
        context: Context?,
        isResponseBodyRequired: Boolean
    ): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { _, throwable ->
            Log.d("ShopApp", "Coroutine Exception: ${throwable.localizedMessage}")
            // 2 marks a failed request, 3 an HTTP error without a required body
            loadingState.value = 2
            throwable.localizedMessage
            if (throwable is HttpException) {
                errorMessage.setValue(throwable.message())
                if (isResponseBodyRequired)
                    responseBody.setValue(throwable.response()?.errorBody())
                else
                    loadingState.value = 3

            }
        }
    }

    fun onResendClick() {
        // With no localRepository these tracking calls do nothing.
        localRepository?.trackClickResendOtp()
    }

    fun onVerifyClick() {
        localRepository?.trackClickVerifyOtp()
    }

    fun onWrongOtp() {
        localRepository?.trackWrongOtp()
    }

    fun onEnterVerifyOtp() {
        localRepository?.trackEnterVerifyOtp()
    }

    /**
     * Failures reach exceptionHandler with isResponseBodyRequired false, so an HTTP error ends
     * with loadingState at 3 and no responseBody.
     */
    fun updateTAHDetails(contactNo: String?, customerName: String?) =
        viewModelScope.launch(
            exceptionHandler(
                RudderClient.getApplication()?.applicationContext,
                false
            )
        ) {
            val map = hashMapOf<String, String?>()
            // The contact key is always present, even with a null value; customer_name is added
            // only when given. For example, ("98765", null) sends only customer_contact_no.
            map["customer_contact_no"] = contactNo
            customerName?.let {
                map["customer_name"] = customerName
            }
            statusWrapper.value =
                TahBookingRepository.updateBookingDetails(
                    AppPreferences.getExistingInstance()?.getTahCartId(),
                    map
                )
        }

    companion object
}
