package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainApplication
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.RegisterUserRequest
import com.symelix.android.mvvm.loginFeature.model.uimodel.BundleModel
import com.symelix.android.mvvm.util.StringUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response

// Login view model handling login, OTP, merge and social sign-in flows.
class LoginViewModel(application: Application) : BaseViewModel2(application) {
    private lateinit var context: Context
    private lateinit var pageTypeFlow: MutableSharedFlow<PageTypes>
    private lateinit var loginTypeFlow: MutableSharedFlow<LoginTypes>
    private lateinit var isdCode: MutableLiveData<ISDCodesData>
    private lateinit var dataCode: MutableLiveData<Int>
    private lateinit var phoneOrEmail: MutableLiveData<String>
    private var loginType: String? = null
    private var associateMobile: String? = null
    private var flowType: String? = null
    private var isMergeFlow: Boolean = false
    private var loginResponse: LoginResponseModel? = null
    private var registerRequest: RegisterUserRequest? = null
    private var isAlternateFlow: Boolean? = false
    private var bundleModel: BundleModel? = null
    private var guestMode: Boolean? = null

    companion object {
        private const val TAG = "check"
        private const val MOBILE_DESC = "Mobile"
        private const val EMAIL_DESC = "Email"
    }

    // Handles the login API response and routes to the next page based on the navigation source.
    fun onLoginResponse(response: Response<LoginResponseModel>?) {
        // A null response takes the same failure path as an unsuccessful one. On success the body
        // is stored even if it is null.
        if (response != null && response.isSuccessful) {
            loginResponse = response.body()
            Log.d(TAG, "sourcePage==${bundleModel?.sourcePage}")
            val mainApplication = getApplication<Application>() as MainApplication
            Log.d(TAG, "isMergeMAnd=${bundleModel?.isMergeMandatory}")
            // The profile-update check runs before any source routing. When it matches, the early
            // return skips the sign-up, merge and social sign-in steps.
            if (isProfileUpdatePending(mainApplication)) {
                setProfileUpdateFlow(mainApplication)
                return
            }
            continueWithSource()
        } else {
            sendLoginAnalytics(
                200,
                response?.message(),
                getSourcePageName(),
                "/api/v1/common/common_config?key=alibaba-app-config",
                "",
                associateMobile,
                ""
            )
            // The toast carries response?.message(), which is null when no response arrived.
            viewModelScope.launch {
                pageTypeFlow.emit(
                    PageTypes.ToastErrorMsg(
                        response?.message()
                    )
                )
            }
        }
    }

    private fun isProfileUpdatePending(
        mainApplication: MainApplication
    ): Boolean {
        // This is true only if the user counts as logged in, came from the shopping cart, has
        // verificationStatus 0 or 1, and has merge explicitly marked not mandatory. A null
        // bundleModel or a null isMergeMandatory makes it false.
        return !AppUtils.isLoginStatusZero() &&
            bundleModel?.sourcePage == NavigationSource.ShoppingCart &&
            (mainApplication.verificationStatus == 0 || mainApplication.verificationStatus == 1) &&
            bundleModel?.isMergeMandatory == false
    }

    private fun setProfileUpdateFlow(mainApplication: MainApplication) {
        // Records that this login took the profile-update path before the bottom sheet is shown.
        flowType = "profileUpdate"
        Log.d(TAG, "not verified==${mainApplication.verificationStatus}")
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.LoginBottomSheetPage)
        }
    }

    private fun continueWithSource() {
        when (bundleModel?.sourcePage) {
            // UOBRegister always goes to the sign-up page and ignores the merge flags.
            NavigationSource.UOBRegister -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.SignUpPage)
                }
            }

            else -> {
                // The merge landing page opens when isMergeFlow is set or merge is mandatory. A
                // null isMergeMandatory is treated as not mandatory, so the normal login flow
                // runs.
                if (!isMergeFlow && bundleModel?.isMergeMandatory != true) {
                    // loginFlow runs before any social sign-in event is emitted, whatever the
                    // source page.
                    loginFlow()
                    when (bundleModel?.sourcePage) {
                        NavigationSource.UOBSignIn -> {
                            // A socialLoginType of -1 stops after loginFlow. Values other than 1
                            // and 2 also emit nothing.
                            if (bundleModel?.socialLoginType == -1) {
                                return
                            }
                            // bundleModel cannot be null here, because its sourcePage just matched
                            // UOBSignIn.
                            when (bundleModel!!.socialLoginType) {
                                1 -> {
                                    loginType = "FB"
                                    viewModelScope.launch {
                                        loginTypeFlow.emit(
                                            LoginTypes.FbSignIn
                                        )
                                    }
                                }

                                2 -> {
                                    loginType = "Google"
                                    viewModelScope.launch {
                                        loginTypeFlow.emit(
                                            LoginTypes.GoogleSignIn
                                        )
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                } else {
                    openMergeLandingPage()
                }
            }
        }
    }

    // Tracks event based on the current flow and user input type.
    fun trackLoginSection() {
        // Gives "Checkout:Login Section" when the user came from the shopping cart, otherwise
        // "Login Section".
        val eventLabel = (if (bundleModel?.sourcePage == NavigationSource.ShoppingCart) "Checkout:" else "") +
            "Login Section"
        val inputType = getLoginMethod()
        val otpType = buildOtpKey()

        val params = hashMapOf<String, Any?>(
            "Alibaba_User_Input_Type" to inputType,
            "Alibaba_User_Type" to otpType,
            "Alibaba_Login_Location" to eventLabel,
            "Alibaba_Otp_Location" to "Login Flow",
            "email" to phoneOrEmail.value
        )
        // The logged map is a separate shallow copy, so later changes to params do not alter it.
        val analyticsEvent = HashMap<String, Any?>().apply { putAll(params) }
        getAnalyticsHelper().logLoginSection(getSourcePageName(), analyticsEvent)
    }

    fun submitOtp(otp: String) {
        // Input that AppUtils.isDouble accepts is treated as a mobile number. Anything else
        // follows the email OTP route.
        if (AppUtils.isDouble(phoneOrEmail.value)) {
            onVerifyOtpClicked(otp)
        } else {
            onVerifyOtpClickedForEmail(otp)
        }
    }

    // Sends the OTP to the mobile number or the email and tracks the request.
    fun handleVerificationChoice(isLoginRequest: Boolean) {
        // The order differs by channel: for mobile, tracking runs before the OTP is sent; for
        // email, the OTP is sent first and tracked afterwards.
        if (AppUtils.isDouble(phoneOrEmail.value)) {
            if (isLoginRequest) {
                trackOtpRequest()
            } else {
                trackLoginEvent()
            }
            sendOtp()
        } else {
            sendOtpForEmail()
            if (isLoginRequest) {
                trackOtpRequest()
            } else {
                trackLoginEvent()
            }
        }
    }

    fun trackMobileLogin() {
        val eventLabel = buildSectionLabel()
        val inputType = getLoginMethod()
        val otpType = buildOtpKey()
        val loginMobileType = resolveCountryType()
        val isdCodeValue = getIsdCodeWithoutPlus()
        val params = hashMapOf<String, Any?>(
            "Alibaba_User_Input_Type" to inputType,
            "Alibaba_Mobile_Type" to loginMobileType,
            "Alibaba_User_Type" to otpType,
            "Alibaba_Login_Location" to eventLabel,
            "Alibaba_Otp_Location" to if (isAlternateFlow == true) {
                getReferralLocation()
            } else {
                getFlowLabel()
            },
            "Alibaba_Mobile_Isdcode" to isdCodeValue,
            "PhoneNumber" to phoneOrEmail.value,
            "isd_code" to isdCodeValue
        )
        val analyticsEvent = HashMap<String, Any?>().apply { putAll(params) }
        getAnalyticsHelper().logMobileLogin(getSourcePageName(), analyticsEvent)
    }

    fun buildRegisterRequest(
        mobile: String,
        email: String,
        firstname: String,
        lastname: String,
        password: String
    ) {
        // Precondition: isdCode must hold a dial code, or !! throws NullPointerException. Every
        // "+" is stripped, so "+44" becomes "44".
        val formattedIsdCode = isdCode.value?.dialCode?.replace("+", "")!!
        // dataCode 1 maps to "female" and 2 to "male". A null or any other value is sent as
        // "other".
        val gender = when (dataCode.value) {
            1 -> "female"
            2 -> "male"
            else -> "other"
        }
        registerRequest = RegisterUserRequest(
            formattedIsdCode,
            mobile,
            email,
            firstname,
            lastname,
            password,
            gender
        )
    }

    fun trackLoginAttempt() {
        val eventLabel = buildSectionLabel()
        val inputType = getLoginMethod()
        val otpType = buildOtpKey()
        val loginMobileType = resolveCountryType()
        val isdCodeValue = getIsdCodeWithoutPlus()
        val params = hashMapOf<String, Any?>(
            "Alibaba_User_Input_Type" to inputType,
            "Alibaba_Mobile_Type" to loginMobileType,
            "Alibaba_User_Type" to otpType,
            "Alibaba_Login_Location" to if (isAlternateFlow == true) {
                // In the alternate flow, the login location is replaced by the referral location,
                // unlike trackMobileLogin, which replaces the OTP location.
                getReferralLocation()
            } else {
                eventLabel
            },
            "Alibaba_Mobile_Isdcode" to isdCodeValue
        )
        // Contact fields are added only when getLoginMethod returns exactly MOBILE_DESC or
        // EMAIL_DESC. Any other value logs neither phone nor email.
        val isMobile = getLoginMethod() == MOBILE_DESC
        if (isMobile) {
            params["PhoneNumber"] = phoneOrEmail.value
            params["isd_code"] = isdCodeValue
        } else if (getLoginMethod() == EMAIL_DESC) {
            params["email"] = phoneOrEmail.value
        }

        val analyticsEvent = HashMap<String, Any?>().apply { putAll(params) }
        getAnalyticsHelper().logLoginAttempt(getSourcePageName(), analyticsEvent)
    }

    fun trackOtlResponse(response: String?, errorMessage: String?, apiName: String?, responseTime: String?) {
        val inputType = getLoginMethod()
        val otpType = buildOtpKey()
        val loginMobileType = resolveCountryType()
        val isdCodeValue = getIsdCodeWithoutPlus()
        val params = hashMapOf<String, Any?>(
            "Alibaba_User_Input_Type" to inputType,
            "Alibaba_Mobile_Type" to loginMobileType,
            "Alibaba_User_Type" to otpType,
            "Alibaba_Login_Location" to "Login",
            "Alibaba_Mobile_Isdcode" to isdCodeValue,
            "Alibaba_User_Input" to phoneOrEmail.value,
            "Alibaba_Response_Status" to response,
            "Alibaba_OTL_API" to apiName,
            // Appends the " ms" unit when it is missing; blank values are reported as "N/A".
            "Alibaba_OTL_response_time" to (
                    if (StringUtils.isNotBlank(responseTime)) {
                        // For example, "120" becomes "120 ms", "120 ms" stays as is, and null or
                        // blank ends up as "N/A".
                        if (responseTime != null && !responseTime.endsWith(" ms")) {
                            "$responseTime ms"
                        } else {
                            responseTime.toString()
                        }
                    } else ""
                    ).let { if (!StringUtils.isNotBlank(it)) "N/A" else it }
        )

        val analyticsEvent = HashMap<String, Any?>().apply { putAll(params) }
        getAnalyticsHelper().logOtlResponse(getSourcePageName(), analyticsEvent)
    }

    fun trackOtpSent() {
        val inputType = getLoginMethod()
        val otpType = buildOtpKey()
        val loginMobileType = resolveCountryType()
        val isdCodeValue = getIsdCodeWithoutPlus()
        val params = hashMapOf<String, Any?>(
            "Alibaba_User_Input_Type" to inputType,
            "Alibaba_Mobile_Type" to loginMobileType,
            "Alibaba_User_Type" to otpType,
            "Alibaba_Login_Location" to "Login",
            "Alibaba_Mobile_Isdcode" to isdCodeValue,
            "Alibaba_User_Input" to phoneOrEmail.value
        )
        val analyticsEvent = HashMap<String, Any?>().apply { putAll(params) }
        getAnalyticsHelper().logOtpSent(getSourcePageName(), analyticsEvent)
    }

    fun trackMergeProgress(eventLabel: String?, isOtpSent: String?) {
        val analyticsLabel = getSourcePageName()
        val eventMap = HashMap<String, Any?>()
        eventMap["Alibaba_User_Input_Type"] = getLoginMethod()

        // Merge location: shopping cart gives "Checkout Flow", the home registration widget gives
        // "Home Flow", and everything else gives "Login Flow". The same mapping is repeated in
        // trackMergeFlowStep and trackMergeFlowStart, so change all three together.
        eventMap["Alibaba_Merge_Location"] = when (bundleModel?.sourcePage) {
            NavigationSource.ShoppingCart -> "Checkout Flow"
            NavigationSource.HpRegWidget -> "Home Flow"
            else -> "Login Flow"
        }

        // The user type is "Merge Abandoned" only for the home registration widget. Every other
        // source, including a null bundleModel, reports "OldMobile:Mergable".
        eventMap["Alibaba_User_Type"] = when (bundleModel?.sourcePage) {
            NavigationSource.ShoppingCart -> "OldMobile:Mergable"
            NavigationSource.HpRegWidget -> "Merge Abandoned"
            else -> "OldMobile:Mergable"
        }
        eventMap["Alibaba_Merge_Flow_Progress"] = eventLabel
        // Only this merge event carries the selected-versus-shown field. The step and start events
        // leave it out.
        eventMap["Alibaba_Merge_Flow_Selected_V_Shown"] = isOtpSent

        val analyticsEvent = HashMap<String, Any?>().apply { putAll(eventMap) }
        getAnalyticsHelper().logMergeProgress(analyticsLabel, analyticsEvent)
    }

    fun trackMergeFlowStep(eventLabel: String?) {
        val analyticsLabel = getSourcePageName()
        val eventMap = HashMap<String, Any?>()
        eventMap["Alibaba_User_Input_Type"] = getLoginMethod()

        eventMap["Alibaba_Merge_Location"] = when (bundleModel?.sourcePage) {
            NavigationSource.ShoppingCart -> "Checkout Flow"
            NavigationSource.HpRegWidget -> "Home Flow"
            else -> "Login Flow"
        }

        eventMap["Alibaba_User_Type"] = when (bundleModel?.sourcePage) {
            NavigationSource.ShoppingCart -> "OldMobile:Mergable"
            NavigationSource.HpRegWidget -> "Merge Abandoned"
            else -> "OldMobile:Mergable"
        }
        eventMap["Alibaba_Merge_Flow_Progress"] = eventLabel

        val analyticsEvent = HashMap<String, Any?>().apply { putAll(eventMap) }
        getAnalyticsHelper().logMergeFlowStep(analyticsLabel, analyticsEvent)
    }

    fun trackMergeFlowStart(eventLabel: String?) {
        val analyticsLabel = getSourcePageName()
        val eventMap = HashMap<String, Any?>()
        eventMap["Alibaba_User_Input_Type"] = getLoginMethod()

        eventMap["Alibaba_Merge_Location"] = when (bundleModel?.sourcePage) {
            NavigationSource.ShoppingCart -> "Checkout Flow"
            NavigationSource.HpRegWidget -> "Home Flow"
            else -> "Login Flow"
        }

        eventMap["Alibaba_User_Type"] = when (bundleModel?.sourcePage) {
            NavigationSource.ShoppingCart -> "OldMobile:Mergable"
            NavigationSource.HpRegWidget -> "Merge Abandoned"
            else -> "OldMobile:Mergable"
        }
        eventMap["Alibaba_Merge_Flow_Progress"] = eventLabel

        val analyticsEvent = HashMap<String, Any?>().apply { putAll(eventMap) }
        getAnalyticsHelper().logMergeFlowStart(analyticsLabel, analyticsEvent)
    }

}
