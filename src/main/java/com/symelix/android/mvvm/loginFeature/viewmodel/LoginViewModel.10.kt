package com.symelix.android.mvvm.loginFeature.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.q
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.Profile
import com.symelix.android.mvvm.loginFeature.model.uimodel.BundleModel
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.nullToEmpty
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject

class LoginViewModel(application: Application) : BaseViewModel2(application) {

    companion object

    private var profiles: ArrayList<Profile>? = null
    private var altProfiles: ArrayList<Profile>? = null
    private var primaryCid: String? = null
    private var loginTypeFlow: u<LoginTypes>? = null
    private var isAlternateFlow: Boolean? = null
    private var context: Context? = null
    private var bundleModel: BundleModel? = null
    private var cachedName: String? = null
    private val isdCode = q<ISDCodesData>()
    private val emailLiveData = q<String>()
    private val isLoading2 = q<Boolean>()
    private val messageLiveData = q<String>()
    private var emailHistory: ArrayList<String>? = null
    private var fbLoginFlag: Boolean? = null
    private var loginResponse: LoginResponseModel? = null
    private var emailList: ArrayList<String>? = null
    private var loginData2: LoginDataModel? = null
    private var otpPageLiveData: q<OtpPageModel>? = null
    private var errorMap: HashMap<String, String>? = null
    private var loginType: String? = null
    private var mergeStep: Int? = null
    private var isGoogleEnabled: Boolean? = null
    private var countLive: q<Int>? = null
    private var isFinalPageOpened: Boolean? = null
    private var guestMode: Boolean? = null



    /** Merge step 1 reads from the alternate profile list. */
    fun hasPop(integer: Int?): Boolean {
        // When mergeStep is 1 the lookup uses altProfiles. Any other value, including null, uses
        // profiles. The index must be within the chosen list or get throws.
        val profiles = if (mergeStep == 1) altProfiles else profiles

        // A null index gives false and never touches the list.
        if (integer != null) {
            return profiles?.get(integer)?.pop != null
        }
        return false
    }

    fun getProfileName(integer: Int?): String? {
        val profiles = if (mergeStep == 1) altProfiles else profiles
        if (integer != null) {
            return profiles?.get(integer)?.email
        }
        return null
    }

    fun trackMergeFlow(eventName: String?) {
        val PAGE_NAME = getSourcePageName()
        val TrackingModel0 = HashMap<String, String?>()
        TrackingModel0["Alibaba_Merge_Flow_Progress"] = eventName
        TrackingModel0["Alibaba_User_Input_Type"] = getLoginMethod()
        val sourceName = bundleModel?.navigationSource
        // ShoppingCart gives "Checkout Flow" and "OldMobile:Mergable". HpRegWidget gives "Home
        // Flow" and "Merge Abandoned". Every other source, including null, gives "Login Flow".
        if (sourceName == NavigationSource.ShoppingCart) {
            TrackingModel0["Alibaba_Merge_Location"] = "Checkout Flow"
            TrackingModel0["Alibaba_User_Type"] = "OldMobile:Mergable"
        } else if (sourceName == NavigationSource.HpRegWidget) {
            TrackingModel0["Alibaba_Merge_Location"] = "Home Flow"
            TrackingModel0["Alibaba_User_Type"] = "Merge Abandoned"
        } else {
            TrackingModel0["Alibaba_Merge_Location"] = "Login Flow"
            TrackingModel0["Alibaba_User_Type"] = "OldMobile:Mergable"
        }
        // Copied into a HashMap<String, Any?> for the session logger call.
        val TrackingModel = HashMap<String, Any?>()
        TrackingModel.putAll(TrackingModel0)
        sessionRepository.logMergeFlowEvent(PAGE_NAME,TrackingModel)
    }


    /* Login */

    fun loginAuth(password: String?) {
        // A null or empty password ends the loader and shows the configured empty-password
        // message.
        if (!password.isNullOrEmpty() && password != "") {
            // trackEmailLogin reports "password" only when loginType equals this stored value.
            cachedName = password
            // With a stored wishlist id the login is verified directly. Without one, a wishlist id
            // is created first for the "passwordPage" flow.
            if (AppUtils.isNotNullOrEmpty(AppPreferences.getInstance()?.wishlistId)) {
                loginAuthWithWishListId(password)
            } else {
                createWishlistIdForLogin("passwordPage", "", "", "")
            }
        } else {
            viewModelScope.launch {
                // The loader end is emitted before the error is shown, so the password page is not
                // left spinning.
                pageTypeFlow.emit(PageTypes.PasswordPageLoaderEnd)
            }
            // Needs the login config to be loaded, or the !! throws.
            messageLiveData.q(loginResponse?.commonConfig?.passwordData?.passwordErrorEmpty!!)
            isLoading2.q(true)
        }
    }

    fun trackLoginEvent() {
        val section = buildSectionLabel()
        val input = getLoginMethod()
        val userType = buildOtpKey()
        val mobileType = resolveCountryType()
        val isdCodeVal = getIsdCodeWithoutPlus()

        val TrackingModel = HashMap<String, String?>()
        TrackingModel["Alibaba_User_Input_Type"] = input
        TrackingModel["Alibaba_Mobile_Type"] = mobileType
        TrackingModel["Alibaba_User_Type"] = userType
        TrackingModel["Alibaba_Login_Location"] = section
        // Alternate flows report the referral location instead of the usual flow label.
        TrackingModel["Alibaba_Otp_Location"] =
            if (isAlternateFlow == true) getReferralLocation() else getFlowLabel()
        TrackingModel["Alibaba_Mobile_Isdcode"] = isdCodeVal

        val isPhone = getLoginMethod() == "Mobile"
        if (isPhone) {
            // In Mobile mode emailLiveData holds the phone number.
            val phoneVal = emailLiveData.value
            TrackingModel["PhoneNumber"] = phoneVal
            TrackingModel["isd_code"] = isdCodeVal
        } else if (getLoginMethod() == "Email") {
            val emailValStr = emailLiveData.value
            TrackingModel["email"] = emailValStr

        }
        val result = HashMap<String, Any?>()
        result.putAll(TrackingModel)
        sessionRepository.logLoginEvent(getSourcePageName(), result)
    }

    fun loginAuthWithWishListId(password: String) {
        // A failure is only printed. handleLoginData is not reached when verifyLogin throws.
        val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        viewModelScope.launch(Dispatchers.b() + handler) {
            val response = LoginRepository.verifyLogin(errorMessage4.value.nullToEmpty(), password)
            handleLoginData(response,false)
        }
    }


    @SuppressLint("SuspiciousIndentation")
    fun loginStrapiResponse() {
        val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        viewModelScope.launch(Dispatchers.b() + handler) {
             val response = LoginRepository.getLoginResponse()
            onLoginResponse(response)
        }
    }

    fun trackOtpRequest() {

        val section = buildSectionLabel()
        val input = getLoginMethod()
        val userType = buildOtpKey()
        val mobileType = resolveCountryType()
        val isdCodeVal = getIsdCodeWithoutPlus()

        val TrackingModel = HashMap<String, String?>()
        TrackingModel["Alibaba_User_Input_Type"] = input
        TrackingModel["Alibaba_Mobile_Type"] = mobileType
        TrackingModel["Alibaba_User_Type"] = userType
        TrackingModel["Alibaba_Login_Location"] = section
        TrackingModel["Alibaba_Otp_Location"] =
            if (isAlternateFlow == true) getReferralLocation() else getFlowLabel()
        TrackingModel["Alibaba_Mobile_Isdcode"] = isdCodeVal

        val isPhone = getLoginMethod() == "Mobile"
        if (isPhone) {
            val phoneVal = emailLiveData.value
            TrackingModel["PhoneNumber"] = phoneVal
            TrackingModel["isd_code"] = isdCodeVal
        } else if (getLoginMethod() == "Email") {
            val emailValStr = emailLiveData.value
            TrackingModel["email"] = emailValStr

        }

        val result = HashMap<String, Any?>()
        result.putAll(TrackingModel)
        sessionRepository.logOtpRequestEvent(getSourcePageName(), result)
    }


    fun trackEmailLogin(email: String, phoneNumber: String, isdCode: String) {
        // A ShoppingCart source gives "Checkout:Login Section". Any other source gives "Login
        // Section".
        val section = "${
            if (bundleModel?.navigationSource == NavigationSource.ShoppingCart) {
                "Checkout:"
            } else ""
        }Login Section"
        val input = getLoginMethod()
        val userType = buildOtpKey()
        val TrackingModel = HashMap<String, String?>()
        var mobileType = "International" // fallback
        // For Mobile logins the country comes from the selected ISD entry's name. Otherwise it
        // comes from the isdCode argument. For example, an email login with "91" gives "India",
        // and "1" stays "International".
        if (getLoginMethod() == "Mobile") {
            if (this.isdCode.value?.name == "India") {
                mobileType = "India"
            }


        } else {
            if (isdCode == "91") {
                mobileType = "India"
            }
        }
        TrackingModel["Alibaba_User_Input_Type"] = input
        TrackingModel["Alibaba_User_Type"] = userType
        // The alternate flow replaces the section label with "Referral Login Section".
        TrackingModel["Alibaba_Login_Location"] =
            if (isAlternateFlow == true) "Referral Login Section" else section
        TrackingModel["Alibaba_Mobile_Type"] = mobileType
        TrackingModel["Alibaba_Log-in_Type"] = if (loginType == cachedName) {
            "password"
        } else {
            "EmailOtp"
        }
        TrackingModel["email"] = email
        TrackingModel["PhoneNumber"] = phoneNumber
        TrackingModel["isd_code"] = isdCode
        val result = HashMap<String, Any?>()
        result.putAll(TrackingModel)
        sessionRepository.logEmailLoginEvent(getSourcePageName(), result)
    }

    /** Reads the error body, trying status.message, then message, then error. */
    fun parseErrorResponse(errorResponse: ResponseBody): String? {
        try {
            val reader = BufferedReader(InputStreamReader(errorResponse.byteStream()))
            val sb = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sb.append(line)
            }

            // Starts empty so the fallback lookups below still have an object to read when the
            // body does not parse as JSON.
            var jsonObject = JSONObject()
            try {
                jsonObject = JSONObject(sb.toString())
                // The first attempt expects a nested "status" object, as in
                // {"status":{"code":...,"message":"..."}}. Both its code and message are stored in
                // AppUtils.
                val object1 = JSONObject(jsonObject.a("status")
                    .toString())
                AppUtils.lastCodeOk = object1.b("code")
                AppUtils.lastMessage = object1.h("message")
                return AppUtils.lastMessage
            } catch (e: Exception) {
                AppUtils.logException(e)
                // The second attempt reads "code" and "message" from the top level of the body.
                try {
                    AppUtils.lastCodeOk = jsonObject.b("code")
                    AppUtils.lastMessage = jsonObject.h("message")
                    return AppUtils.lastMessage
                } catch (e1: Exception) {
                    AppUtils.logException(e1)
                    // The last attempt reads only "error", so lastCodeOk keeps its earlier value.
                    try {
                        AppUtils.lastMessage = jsonObject.h("error")
                        return AppUtils.lastMessage
                    } catch (ex: Exception) {
                        AppUtils.logException(ex)
                        reader.close()
                    }
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        return AppUtils.lastMessage
    }
}
