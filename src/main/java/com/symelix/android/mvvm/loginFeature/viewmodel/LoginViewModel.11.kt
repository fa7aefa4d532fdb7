package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.q
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoaderTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponseForFbEmail
import com.symelix.android.mvvm.loginFeature.model.uimodel.BundleModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : BaseViewModel2(application) {

    private var loginType: String? = null
    private var flowType: String? = null
    private var isAlternateFlow: Boolean? = null
    private var isFbEnabled: Boolean? = null
    private var isGoogleEnabled: Boolean? = null
    private lateinit var pageTypeFlow: u<PageTypes>
    private var bundleModel: BundleModel? = null

    private var loginMobile: q<String> = q<String>()

    private var associateMobile: String? = null
    private var mobileNumber: String? = null

    private var isOtpVerified: q<Boolean> = q<Boolean>()
    private lateinit var context: Context
    private lateinit var loaderFlow: u<LoaderTypes>
    var guestMode: Boolean? = null
    private lateinit var loginTypeFlow: u<LoginTypes>
    private lateinit var fbEmailOtpFlow: u<SendOtpResponseForFbEmail?>


    fun navigateToPagesOnLogin(loginDataModel: LoginDataModel, isSignUp: Boolean) {
        Log.d("check", "navigateToPagesOnLogin")
        mobileNumber = loginDataModel.data?.mobile
        associateMobile = loginDataModel.data?.associateMobile

        // A failed status returns without navigating, but mobileNumber and associateMobile have
        // already been overwritten from this response.
        if (loginDataModel.status?.code == false) {
            return
        } else if (loginType.equals("MergeCompleted")) {
            Log.i("marlo", "navigateToPagesOnLogin merge done")
            openFinalPages()
            return
        }
        // data!! cannot throw here because isMobileVerified == true already implies data is
        // non-null.
        if (loginDataModel.data?.isMobileVerified == true  && !loginDataModel.data!!.mobile.isNullOrEmpty()) {
            // A verified mobile with an incomplete profile and an associate mobile either opens
            // the merge page or finishes login; both paths return here.
            if (loginDataModel.data?.isProfileComplete != true && loginDataModel.data?.associateMobile != null) {
                if (loginDataModel.data?.isMergeRequired == true) {
                    // The three emits run in order in one coroutine, so the password loader ends
                    // before the merge page opens and the page loader ends after it.
                    viewModelScope.launch {
                        getPageTypeFlow().emit(PageTypes.PasswordPageLoaderEnd)
                        getPageTypeFlow().emit(PageTypes.MergeMainPage)
                        getPageTypeFlow().emit(PageTypes.PageLoaderEnd)

                    }
                } else {
                    Log.i("marlo", "navigateToPagesOnLogin openFinalPages")
                    openFinalPages()
                    if (isSignUp) {
                        getAnalyticsTracker().trackSignUpSuccess(loginDataModel, null, true)
                        getAnalyticsTracker().trackSignUpCompleted(loginDataModel)
                    } else {
                        getAnalyticsTracker().trackRegisterSuccess(
                            loginDataModel,
                            bundleModel?.navigationSource == NavigationSource.HpRegWidget,
                            null
                        )
                    }
                }
                return
            }
            // Reached when the profile is complete or there is no associate mobile; the e-mail
            // popup is shown with Facebook turned off.
            flowType = "profileUpdate"
            isFbEnabled = false
            viewModelScope.launch {
                getPageTypeFlow().emit(PageTypes.EmailCollectionPopup)
            }
        } else if (loginDataModel.data?.isMergeRequired == true) {
            flowType = "profileMerge"
            isFbEnabled = true
            viewModelScope.launch {
                getPageTypeFlow().emit(PageTypes.VerifyOtpBottomSheetPage)
            }
        } else {
            flowType = "profileUpdate"
            isFbEnabled = false
            Log.i("marlo", "navigateToPagesOnLogin OTP_TYPE_PROFILE_UPDATE")
            viewModelScope.launch {
                getPageTypeFlow().emit(PageTypes.LoginBottomSheetPage)
            }
        }
    }

    fun trackSocialLoginEvent(
        socialLoginNature: String?,
        userType: String?,
        userInputType: String?
    ) {
        val currentScreen = getSourcePageName()
        val properties = mutableMapOf<String, String?>()
        properties["Alibaba_Social_Login_Nature"] = socialLoginNature
        properties["Alibaba_User_Input_Type"] = userInputType
        // A null isAlternateFlow counts as false and reports the current screen.
        properties["Alibaba_Login_Location"] = if(isAlternateFlow == true) getReferralLocation() else currentScreen
        properties["Alibaba_User_Type"] = userType
        val dataObject = HashMap<String, Any?>()
        dataObject.putAll(properties)
        getAnalyticsTracker().trackSocialLogin(currentScreen, dataObject)
    }

    fun trackOtpEvent() {
        val userInputType = getLoginMethod()
        val userType = buildOtpKey()
        val loginLocation = buildSectionLabel()
        val getMobileType = resolveCountryType()
        val getIsdCode = getIsdCodeWithoutPlus()
        val properties = mutableMapOf<String, String?>()
        properties["Alibaba_User_Input_Type"] = userInputType
        properties["Alibaba_Mobile_Type"] = getMobileType
        properties["Alibaba_User_Type"] = userType
        properties["Alibaba_Login_Location"] = loginLocation
        properties["Alibaba_Otp_Location"] = if(isAlternateFlow == true) getReferralLocation() else "Login Flow"
        properties["Alibaba_Mobile_Isdcode"] = getIsdCode
        // The value in loginMobile is sent as "email" when the login method is Email; any other
        // method adds neither key.
        val isMobile = getLoginMethod() == "Mobile"
        if (isMobile) {
            properties["PhoneNumber"] = loginMobile.f()
            properties["isd_code"] = getIsdCode
        } else if(getLoginMethod() == "Email") {
            properties["email"] = loginMobile.f()
        }
        val dataObject = HashMap<String, Any?>()
        dataObject.putAll(properties)
        val currentScreen = getSourcePageName()
        getAnalyticsTracker().trackVerifyMobileOtp(currentScreen, dataObject)
    }

    fun onCancelClick() {
        trackMergeFlow("Exit")
        viewModelScope.launch {
            getPageTypeFlow().emit(PageTypes.CancelClick)
        }
    }

    fun sendOtpForFbLogin(emailId: String?) {
        onContinueClick()
        // Any failure in the request still ends the page loader, so the spinner never stays up.
        val coroutineCallback = CoroutineExceptionHandler { _, _ ->
            emitPageLoaderEnd()
        }
        viewModelScope.launch(Dispatchers.IO + coroutineCallback) {
            // Without an e-mail no request is sent and a null response is handed on
            loadDataForFbSendOtp(
                emailId?.let { LoginRepository.sendOtpForFbEmail(it, "fbEmailVerify") }
            )
        }
    }

    /**
     * Launched on its own so the exception handler, which is not a coroutine, can call it.
     */
    private fun emitPageLoaderEnd() {
        viewModelScope.launch {
            getPageTypeFlow().emit(PageTypes.PageLoaderEnd)
        }
    }

    /**
     * Any other flowType, including null, is treated as the login flow.
     */
    private fun getFlowLabel(): String = if (flowType == "registerOtp") "SignUp Flow" else "Login Flow"
    private fun getReferralLocation(): String = if (flowType == "registerOtp") "Referral Signup Section" else "Referral Login Section"

    companion object
}
