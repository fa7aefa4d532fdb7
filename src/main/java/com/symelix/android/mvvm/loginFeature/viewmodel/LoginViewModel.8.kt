package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.AppConstants
import com.symelix.android.activity.MainApplication
import com.symelix.android.analytics.AnalyticsHelper
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoaderTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.RegisterUserRequest
import com.symelix.android.mvvm.loginFeature.model.uimodel.BundleModel
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.nullToEmpty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class LoginViewModel(application: Application) : BaseViewModel2(application) {

    companion object

    private var firstTime=true

    private var activeStep: Int=0

    private var loginData: LoginDataModel?=null

    private var loginResponse: LoginResponseModel?=null

    //bundleModel to recieve data from intent
    private var bundleModel: BundleModel?=null

    private var countryCode: String?=null
    lateinit var otpType: AppConstants.ContactType

    private lateinit var phoneNumber: String

    /**
     * These flags start at 1 (valid), so no error shows before the first check.
     * isFirstNameValidLive and passwordMatch start with no value.
     */
    private val mobileValid = MutableLiveData(1)
    private val emailValid = MutableLiveData(1)
    private val isFirstNameValidLive = MutableLiveData<Int>()
    private val errorCodeLiveData = MutableLiveData(1)
    private val lastNameValid = MutableLiveData(1)
    private val errorCodeState = MutableLiveData(1)
    private val alphaState = MutableLiveData(1f)
    private val passwordMatch = MutableLiveData<Int>()
    private val countdownSeconds = MutableLiveData<Int>()

    val isdCode= MutableLiveData<ISDCodesData>()

    val otpPageLiveData = MutableLiveData<OtpPageModel>()

    private var analyticsParams: HashMap<String, String>?=null
    private var queryParams:HashMap<String, String>?=null
    private var analyticsIntData:HashMap<String,Int>?=null
    private var analyticsListParams:HashMap<String,ArrayList<String>>?=null
    private var analyticsIntListParams:HashMap<String,ArrayList<Int>>?=null
    private var flowType:String?=null

    private var isFromOneTap:Boolean?=false
    private val analyticsScreen="Login Register Page"

    private var deviceId:String?=null
    private var isAlternateFlow:Boolean ? = null
    private var guestMode:Boolean?=false

    private var cachedName:String?=""
    private var loginData2:LoginDataModel?=null
    private var registerRequest:RegisterUserRequest?=null
    private var phoneNumberAssociateMobile:String?=null
    private var loginType:String=""
    private var isFinalPageOpened=false
    private var cartInfo: CartInfoModel?=null
    private var loginTypeFlow:MutableStateFlow<LoginTypes>?=null
    private var context:Context?=null
    private var eventSource:String?=null
    private var loaderFlow:MutableStateFlow<LoaderTypes>?=null
    private var isDeepLinkPending:Boolean?=false

    /**
     * Sends an OTP to the entered mobile number, using the dial code of the selected ISD code
     * without its "+" sign. The response is handled by [handleSendOtpResponse].
     */
    fun sendOtp() {
        val mobileNumber= isdCode.value
        // The "+" is stripped from the dial code before it is sent, so "+91" goes out as "91". If
        // no ISD code is selected, this is null and no OTP request is made.
        val dailCode=mobileNumber?.dialCode?.replace("+","")

        // Any exception in the request coroutine still reaches handleSendOtpResponse, with an
        // empty dial code and a null result, so the screen always gets a response.
        val handler = CoroutineExceptionHandler { _, _ ->
            handleSendOtpResponse("", null)
        }
        viewModelScope.launch(Dispatchers.IO + handler) {
            // The result is null when either the input LiveData or the dial code is missing.
            // handleSendOtpResponse then receives that null result.
            val result = inputLiveData()?.let { input ->
                dailCode?.let { LoginRepository.sendOtpToMobile(input.value.nullToEmpty(), otpRequestType(), it) }
            }
            handleSendOtpResponse(dailCode,result)
        }
    }

    fun isPasswordMatch(password: String, confirmPassword:String) : Boolean {
        // An empty confirmation never matches, even when the password is empty too.
        this.passwordMatch.value = if (confirmPassword.isNotEmpty() && password == confirmPassword) 1 else 0
        return this.passwordMatch.value == 1
    }

    fun readArguments(bundle: Bundle?) {
        // The step resets to 0 every time arguments are read, even when the bundle is null.
        this.activeStep=0
        bundle?.let {
            if(bundle.getString("UTM_MOBILE_NUMBER")!=null){
                this.deviceId=bundle.getString("UTM_MOBILE_NUMBER")
            }
            // A serialized BundleModel takes precedence. When it is present, the cart analytics
            // and the per-field "source" extras are ignored.
            if(bundle.getSerializable("bundleModel")!=null){
                bundleModel=(bundle.getSerializable("bundleModel") as BundleModel)
            }else{
                if(bundle.getSerializable("source")== NavigationSource.ShoppingCart){
                    cartInfo=bundle.getParcelable("cartInfoModel")
                    analyticsIntData=bundle.getSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues") as HashMap<String, Int>?
                    analyticsParams=bundle.getSerializable("CommonDataForAnalytics_OnShoppingBag") as HashMap<String, String>?
                    analyticsParams?.let {
                        try {
                            // "CHK_NoOfItems" is dropped from the analytics map before it is used.
                            it.remove("CHK_NoOfItems")
                        }catch (ex:Exception){ex.printStackTrace()}
                    }
                    queryParams=bundle.getSerializable("CommonDataForAnalytics_OnShoppingBag") as HashMap<String, String>?
                    analyticsListParams=bundle.getSerializable("commonSegmentArrayStringHash") as HashMap<String, ArrayList<String>>?
                    analyticsIntListParams=bundle.getSerializable("commonSegmentArrayIntegerHash") as HashMap<String, ArrayList<Int>>?
                    AppUtils.trackEvent(getApplication(),AppConstants.AnalyticsEvents.chkEnterLoginPage,queryParams,analyticsIntData,analyticsListParams,analyticsIntListParams,"Cart")
                }
                // bundleModel stays null when the bundle carries no "source". The cart branch
                // above does not replace this step.
                bundleModel= bundle.getSerializable("source")?.let {
                    BundleModel(
                        isFromDeepLink = bundle.getBoolean("isFromDeepLink", false),
                        sourceType = it as NavigationSource,
                        productName = bundle.getString("productName")?:"",
                        productExternalId = bundle.getString("sku")?:"",
                        bundle.getString("productImageUrls")?:"",
                        bundle.getParcelable("write_review_config"),
                        bundle.getString("CurrencySymbol")?:"",
                        bundle.getParcelable("cartInfoModel"),
                        bundle.getString("targetPage"),
                        bundle.getString("cartEntrySource"),
                        bundle.getBoolean("isMergeMandatory", false),
                        bundle.getString("isdcode",""),
                        onboardingSocialType = if(bundle.containsKey("on_boarding_social_login_flow")) bundle.getInt(
                            "on_boarding_social_login_flow") else -1
                    )
                }
            }
            // An absent key reads as false, so isAlternateFlow is never null once a bundle has
            // been read.
            isAlternateFlow=bundle.getBoolean("isFromReferralPage")==true
        }
    }

    /**
     * Sends an OTP to the entered email address. The response is handled by
     * [handleSendOtpResponse] with an empty dial code.
     */
    fun sendOtpForEmail(){
        val handler = CoroutineExceptionHandler { _, _ ->
            handleSendOtpResponse("", null)
        }
        viewModelScope.launch(Dispatchers.IO + handler) {
            val email=inputLiveData().value.nullToEmpty()
            val stateval=otpRequestType()
            val loginData=LoginRepository.resendOtp(email,stateval)
            handleSendOtpResponse("",loginData)
        }
    }

    fun updateOtpType(type: AppConstants.ContactType) {
        this.otpType=type
    }

    /**
     * Checks if the user has entered a valid email address.
     *
     * @param email: Email address entered by the user.
     * @return True if the email address is not empty and valid
     */
    fun isEmailValid(email: String): Boolean {
        // Empty input is rejected before AppUtils.isValidEmail is called.
        this.emailValid.value = if (email.isEmpty() == false && AppUtils.isValidEmail(email)) 1 else 0
        return this.emailValid.value == 1
    }

    // The shopping cart flow reads a different value of the login config
    fun getCommonConfigValue():String?{
        // This returns null until loginResponse and its nested config are set.
        return if (bundleModel?.sourceType == NavigationSource.ShoppingCart) {
            loginResponse?.commonConfig?.loginData?.cartTitle
        } else {
            loginResponse?.commonConfig?.loginData?.title
        }
    }

    /**
     * Triggers the UI to navigate to the Sign-Up page.
     *
     * This function updates the `flowType` to "registerOtp", calls [prepareRegistration] and
     * launches a coroutine to emit `PageTypes.SignUpPage` to the page type flow.
     */
    fun onSignupClick() {
        // flowType is set before prepareRegistration runs and before the sign-up page is emitted.
        flowType="registerOtp"
        prepareRegistration()
        viewModelScope.launch {
            pageTypeFlow().emit(PageTypes.SignUpPage)
        }
    }

    /**
     * Checks if the provided first name is valid.
     *
     * @param firstname The first name string to validate.
     * @return `true` if the first name is not empty, `false` otherwise.
     */
    fun isFirstNameValid(firstname: String): Boolean {
        // Only an empty string fails, so a name of spaces passes.
        this.isFirstNameValidLive.value = if (firstname.isEmpty()) 0 else 1
        return this.isFirstNameValidLive.value == 1
    }

    /**
     * Sets the consent preferences for the user's analytics.
     *
     * The same value is set for two different consent flags of the analytics tracker.
     *
     * @param b The boolean value to set for both analytics consent flags.
     */
    fun setMarketingConsent(b: Boolean?) {
        // Both consent flags always receive the same value, including null.
        analyticsTracker().setConsentStatus(b)
        analyticsTracker().setOptInStatus(b)
    }

    /**
     * Checks if the provided last name is valid.
     *
     * @param lastname The last name string to validate.
     * @return `true` if the last name is not empty, `false` otherwise.
     */
    fun isLastNameValid(lastname: String): Boolean {
        this.lastNameValid.value = if (lastname.isEmpty()) 0 else 1
        return this.lastNameValid.value == 1
    }

    /**
     * Handles the success of a social login (e.g., Google or Facebook).
     *
     * After a user successfully signs in with a third-party provider, this function processes
     * the login data to update user information, set preferences, and handle subsequent flows
     * like duplicate merging or coupon eligibility.
     *
     * @param loginModel The data model containing the user's information from the social provider.
     */
    fun onSocialLoginSuccess(loginModel: LoginDataModel) {
        val data = loginModel.data
        Log.d("check","data+${data}")
        val loginState=data?.authToken
        // The auth state is written even when data is null, in which case the token passed is
        // null.
        AppUtils.setAuthState(getApplication(),loginState)
        val userPreferenceInstance = UserPreferences.getInstance()
        userPreferenceInstance?.let {
            it.setLastName(data?.lastName)
            Log.d("check","lastname+"+it.getLastName())
            it.setEmail(data?.email)
            it.setProfileImage(data?.profileImage)
            it.setPhone(data?.phone)
            it.setBirthDay(data?.birthDay)
            Log.i("check", "isd storage=${data?.isdCode}")
            // The ISD code is copied into bundleModel only when a UserPreferences instance exists.
            // The AppPreferences write below does not depend on it.
            this.bundleModel?.isdCode = data?.isdCode
        }
        AppPreferences.getExistingInstance()?.setStringForKey("isdCode",data?.isdCode)
        if (loginModel.data?.hasDuplicates == true) {
            // This flag is only ever set here, never cleared, when duplicates are reported.
            AppPreferences.getExistingInstance()?.setIntForKey("hasDuplicatesAndMergeNotCompleted",1)
        }

        ((getApplication<Application>() as MainApplication)).let { application ->
            if(loginModel.data?.mobileVerified==true){
                // The value 2 is written and then read back with the same default, so the
                // application receives 2 whichever way the read goes.
                AppPreferences.getExistingInstance()?.setIntForKey("hasMobileVerifiedForLogin",2)
                AppPreferences.getExistingInstance()?.let {
                    application.setMobileVerifiedForLogin(it.getIntValue("hasMobileVerifiedForLogin",2))
                }
            }
        }

        var updateLoc: String? = null

        Log.d("check","typeOfLogin="+loginType)

        // For any other loginType, including "", no provider tracking happens and updateLoc stays
        // null.
        when (loginType) {
            "Google" -> {
                // The Google success event is tracked only for the HpRegWidget source.
                // handleLoginResult always runs with code 8.
                if (this.bundleModel?.sourceType == NavigationSource.HpRegWidget) {
                    analyticsTracker().trackGoogleLoginSuccess(
                        1000, "Success", loginModel,
                        false, analyticsScreen, eventSource
                    )
                }
                AppPreferences.getExistingInstance()?.setBooleanForKey("google_login",true)
                handleLoginResult(
                    8,
                    "Success",
                    loginModel,
                    false,
                    analyticsScreen
                )
                updateLoc = "Social_Login:google"

                // Only an explicit false shows the coupon dialog. A null value shows nothing.
                if(loginModel.data?.couponEligible==false){
                    viewModelScope.launch {
                        pageTypeFlow().emit(PageTypes.ShowCouponNotEligibleDialog)
                    }
                }

                AnalyticsHelper.setUserEmail(UserPreferences.getInstance()?.getEmail())
            }

            "FB" -> {
                AppPreferences.getExistingInstance()?.setBooleanForKey("fb_login",true)
                analyticsTracker().trackFacebookLoginSuccess(
                    1000, "Success", data,
                    false, analyticsScreen, eventSource
                )
                updateLoc = "Social_Login:facebook"
            }

            else -> {}
        }
        // A null newUser counts as a sign-up, because only an explicit false is treated as a
        // returning user.
        if (data?.newUser != false) {
            trackLoginEvent("signup", "New Email", updateLoc)
        } else {
            trackLoginEvent("signin", "Old Email", updateLoc)
        }

        // Login data is stored, and loginData2 is set, before proceedAfterLogin runs.
        storeLoginData(loginModel)
        this.isFromOneTap=false
        this.loginData2=loginModel
        proceedAfterLogin()
    }

    fun isMobileValid(mobile: String): Boolean {
        // The dial code keeps its "+", so "+91" and "9876543210" combine into "+919876543210" for
        // the phone pattern check.
        var enteredNumber=StringBuilder().append(isdCode.value?.dialCode).append(mobile).toString()
        val data=AppUtils.isDouble(mobile)

        if(data) {
            // The 10-digit rule applies only to India and only when AppUtils.isDouble accepts the
            // input. For example, "98765" fails this check.
            if(isdCode.value?.countryName=="India" && (mobile.length!=10)) {
                this.mobileValid.value = 0
                return false
            }
        }

        // An empty number is rejected outright. Otherwise the combined dial code and number must
        // match Patterns.PHONE.
        this.mobileValid.value = if (mobile.isEmpty() == false && Patterns.PHONE.matcher(enteredNumber).matches()) 1 else 0
        return this.mobileValid.value == 1
    }
}
