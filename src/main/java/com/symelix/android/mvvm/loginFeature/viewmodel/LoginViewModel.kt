package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.ApiTraits
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainApplication
import com.symelix.android.models.CLTraits
import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.FetchDuplicateProfileModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoaderTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.Profile
import com.symelix.android.mvvm.loginFeature.model.apimodel.RegisterUserRequest
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponseForFbEmail
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserExistsDataModel
import com.symelix.android.mvvm.loginFeature.model.uimodel.BundleModel
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.mirrorLiveData
import com.symelix.android.mvvm.util.nullToEmpty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.util.helpers.UserPreferences
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import com.symelix.android.Utils.AppConstants.ContactType
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponse
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserDetailsCheckoutModel
import retrofit2.Response
import com.symelix.android.mvvm.util.ignoreTrackingEventAlt
import com.symelix.android.mvvm.wishlist.model.WishlistMain
import com.symelix.android.models.cartModel.StatusModel
import android.os.Bundle
import android.util.Patterns
import com.symelix.android.analytics.AnalyticsHelper
import kotlinx.coroutines.flow.MutableStateFlow
import com.symelix.android.mvvm.util.StringUtils
import android.annotation.SuppressLint
import java.io.BufferedReader
import java.io.InputStreamReader
import okhttp3.ResponseBody
import org.json.JSONObject
import kotlinx.coroutines.delay
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinDetailModel
import kotlin.jvm.internal.Ref

/**
 * Its fields carry state from one login step to the next: values set while one page is handled
 * (flowType, bundleModel, isdCode, loginType, the merge lists) decide what later pages, requests
 * and analytics events do, so a change to when one of them is written can change routing
 * elsewhere.
 */
class LoginViewModel(application: Application) : BaseViewModel2(application) {

    private var isSocialLogin: Boolean? = false

    private var sourceTag = ""

    private var sendOtpResponseFlow: MutableSharedFlow<SendOtpResponseForFbEmail> = MutableSharedFlow()

    private var loginResponseFlow: MutableSharedFlow<LoginResponseModel> =
        MutableSharedFlow()

    /**
     * The one navigation channel: page changes, toasts and loader ends are all emitted here as
     * PageTypes values. A MutableSharedFlow() has no replay and no buffer, so emit suspends until
     * every collector has taken the value, and a value emitted while nothing collects is dropped;
     * that is why each emit runs in its own viewModelScope.launch.
     */
    var pageTypeFlow: MutableSharedFlow<PageTypes> = MutableSharedFlow()

    private var fetchDuplicateProfileModel: FetchDuplicateProfileModel? = null

    /**
     * Set to true once the duplicate-profile check opens the merge page with the alternative
     * profiles loaded.
     */
    var showLoader = MutableLiveData(false)

    private var encryptedData: String? = null

    /**
     * Current flow: "registerOtp" for sign-up, "profileUpdate" or "profileMerge" once
     * navigateToPagesOnLogin picks a follow-up sheet. It is sent as the OTP type (otpRequestType)
     * and picks the New/Old user key, the SignUp/Login labels and isSignupFlow.
     */
    private var flowType = ""

    private var emailOTPData: String? = null

    private var encryptedOTP: String? = null

    private var emailType: String? = null

    /**
     * Country list from getISDCodes; the e-mail check looks up the selected entry here by country
     * code to fill in its flag and name.
     */
    var isdCodesList: ArrayList<ISDCodesData>? = null

    /**
     * Inline error under the login input, exposed as snackbarMessage; it receives the configured
     * messages for an empty input, a bad e-mail or a bad mobile number.
     */
    private var emailLive = MutableLiveData("").mirrorLiveData()

    private var isAddressFetched = MutableLiveData<Boolean>().mirrorLiveData()

    private var isOtpSent = MutableLiveData<Boolean>().mirrorLiveData()

    private var isOtpVerified = MutableLiveData<Boolean>().mirrorLiveData()

    private var statusCodeLive = MutableLiveData(-1)

    /**
     * Underline error flag for the password field: validatePassword writes 0 to show the error and
     * 1 to hide it, and -1 means no check has run yet.
     */
    var errorCodeState = MutableLiveData(-1)

    /**
     * Result of isEmailValid: 1 valid, 0 invalid, -1 before the first check; the other validation
     * LiveData use the same three values.
     */
    var emailValid = MutableLiveData(-1)

    /**
     * Holds the length rule of validatePassword: 1 when the password has at least 8 characters, 0
     * when shorter, -1 when empty.
     */
    var countLive = MutableLiveData(-1)

    var otpTextSize = MutableLiveData(16.0f)

    private var retryCount = MutableLiveData(3)

    var errorCodeLiveData = MutableLiveData(-1)

    private var firstNameValid = MutableLiveData(-1)

    var lastNameValid = MutableLiveData(-1)

    private var genderValid = MutableLiveData(-1)

    private var salutationValid = MutableLiveData(-1)

    /** The merge's primary profile: the row the primary-e-mail page checks (its radio rows set maxAttempts). */
    private val selectedProfileIndex: MutableLiveData<Int>
        get() = maxAttempts

    /**
     * Error text for the password page; loginAuth fills it with the configured empty-password
     * message.
     */
    var messageLiveData = MutableLiveData("")

    private var errorCode = MutableLiveData<String>()

    /** The password page's input, two-way bound by its layout. */
    val passwordInputText = MutableLiveData<String>()

    /**
     * "Change Email" or "Change Mobile", chosen by checkUserMobileExistsCall from the kind of
     * input; getDisplayMobile branches on it.
     */
    var ctaLabel = MutableLiveData("Change Email")

    /**
     * Profiles of the duplicate accounts, loaded by the duplicate-profile check with null entries
     * dropped; while mergeStep is 1 the profile helpers read this list instead of profiles.
     */
    private var altProfiles = ArrayList<Profile>()

    /**
     * Raw text of the login field, either an e-mail or a mobile number without its dial code;
     * getLoginMethod classifies it, and loginInput, inputLiveData, errorMessage4 and phoneOrEmail
     * all return this same LiveData.
     */
    private var emailLiveData = MutableLiveData("")

    private var lastName = MutableLiveData("")

    private var showEmailError = MutableLiveData(false)

    private var showMobileError = MutableLiveData(false)

    /**
     * Selected country, starting as the India entry with dial code "+91" and a 10-digit length;
     * every check that compares the name with "India" takes the Indian path until
     * setSelectedIsdCode replaces the value.
     */
    private var isdCode = MutableLiveData(
        ISDCodesData(
            "India",
            "\ud83c\uddee\ud83c\uddf3",
            "91",
            "+91",
            10,
            "^[1-9][0-9]{9}$",
            "en_IN"
        )
    )

    private var viewType: String? = null

    private var loginMobile: String? = null

    private var countryD: String? = null

    private var errorMap: HashMap<String, String> = HashMap()

    private var bundleModel: BundleModel? = null

    private var cartInfo: CartInfoModel? = null

    private var deviceId = ""

    private var campaignId = ""

    var mobileNumber: String? = null

    private var addressBook: NewAddressBookModel? = null

    private var isGuest: Boolean? = false

    private var autoFillEnabled: Boolean = false

    private var isEmailVerified: Boolean? = false

    private var isFromOneTap: Boolean? = false

    private var isOldUser: Boolean? = false

    private var isFinalPageOpened: Boolean? = false

    /**
     * Reset to 0 by readArguments and read back as attemptCount.
     */
    private var activeStep = 0

    private var hashMapEvents = HashMap<String, String>()

    private var viewModelList: HashMap<String, ArrayList<String>> = HashMap()

    private var viewModelIntList: HashMap<String, ArrayList<Int>> = HashMap()

    private var defaultCountCode = "6"

    /**
     * Filled from the user-exists answer: the guestMode login flag after the e-mail check, the
     * password flag after setUserExistsData.
     */
    var guestMode: Boolean? = false

    private var registerRequest: RegisterUserRequest? = null

    private var mergeLoginData: LoginDataModel? = null

    /**
     * The channel the OTP goes to, set by updateOtpType; reading it before it is set throws, so
     * readers check isInitialized first, as loadDataForVerifyOtp and getLoginType do.
     */
    lateinit var otpType: AppConstants.ContactType

    private var otpCheck: Boolean? = false

    private var fbLoginData: LoginDataModel? = null

    private var fbLoginFlag: Boolean? = false

    private var isMobileVerified: Boolean? = false

    private var isGoogleEnabled: Boolean? = false

    var otpCountryCode = ""

    private var showFacebookReLogin = false

    private var subscribeWhatsapp = false

    // Label for the navigation source the login was opened from
    private val analyticsScreen: String
        // Read from bundleModel on each access, so later changes to bundleModel update this label.
        get() = when (bundleModel?.navigationSource) {
            NavigationSource.NavigationDrawer -> "MyAccount"
            NavigationSource.HpRegWidget -> "HPloginWidget"
            NavigationSource.More -> "More"
            NavigationSource.Pd -> "PdWriteReview"
            NavigationSource.TrackOrder -> "TrackOrder"
            NavigationSource.Store -> "Store"
            NavigationSource.Coupon -> "Coupon"
            NavigationSource.ShoppingCartCoupon -> "ATC"
            NavigationSource.ShoppingCart -> "Address"
            else -> {
                ""
            }
        }

    /**
     * Handles the one-tap phone login answer from proceedWithOneTapVerification. Both outcomes
     * report the answer to analytics with the same call, passing the cid and the orderId of the
     * data; the outcome then depends on the status code of the answer.
     */
    private fun handleLoginResponse(
        loginResponseModel: LoginDataModel?,
        userExistsDataModel: UserExistsDataModel?
    ) {
        if (loginResponseModel?.status?.code == true) {
            trackOtlResponse(
                loginResponseModel.data?.cid,
                "",
                "CL API",
                loginResponseModel.data?.orderId
            )

            // The one-tap flag for users gates both outcomes: with it off, a success is not stored
            // and a failure does not fall back to the OTP page, so nothing more happens from here.
            val isVerified = AppPreferences.getExistingInstance()?.isOneTapLoginEnabledForUsers
            if (isVerified == true) {
                // The application receives the value stored before this call (2 when the key is
                // absent), and only then is the preference set to 2 for later reads.
                val app = getApplication<Application>() as MainApplication
                AppPreferences.getExistingInstance()?.let {
                    app.setMobileVerifiedForLogin(it.getIntValue("hasMobileVerifiedForLogin", 2))
                }
                AppPreferences.getExistingInstance()
                    ?.setIntForKey("hasMobileVerifiedForLogin", 2)
                storeLoginData(loginResponseModel, false)
            }
        } else {
            trackOtlResponse(
                loginResponseModel?.data?.cid,
                "",
                "CL API",
                loginResponseModel?.data?.orderId
            )

            val isVerified = AppPreferences.getExistingInstance()?.isOneTapLoginEnabledForUsers
            if (isVerified == true) {
                // setUserExistsData copies the login flags and opens the OTP page when mobile OTP
                // is allowed, so a failed one-tap login falls back to the normal OTP login.
                userExistsDataModel?.let { setUserExistsData(it) }
            }
        }
    }

    /**
     * Second merge step: records the primary profile's cid and opens the secondary e-mail page.
     * updateSecondaryEmailList calls it only after it has returned on an unselected index, so the
     * index read here is a valid position in altProfiles.
     */
    private fun onMergeSecondaryEmailClick() {
        mergeStep = 2
        // CID of the currently selected profile
        primaryCid = selectedProfileIndex.value?.let { altProfiles[it].cid }
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.MergeSecondaryEmailPage)
        }
    }

    /**
     * Builds the user-type key from the flow and the input kind: sign-up with a mobile number
     * gives "NewMobile", a login with an e-mail gives "OldEmail", and a null input gives "OldNA"
     * outside sign-up.
     */
    private fun buildOtpKey(): String {
        return if (flowType == "registerOtp") "New".plus(getLoginMethod().nullToEmpty()) else "Old".plus(getLoginMethod().nullToEmpty())
    }

    /**
     * The guest token is saved as the wishlist id before the one-tap login starts, because
     * proceedWithOneTapVerification reads the id back from preferences and stops when none is
     * stored.
     */
    private fun storeWishlistAndNotify(
        wishlist: String?,
        accountKitData: UserExistsDataModel,
        oneTapCid: String
    ) {
        val appPreferences = AppPreferences.getExistingInstance()
        appPreferences?.setStringForKey("wishlistId", wishlist)
        proceedWithOneTapVerification(accountKitData, oneTapCid)
    }

    /**
     * Prefixes "Checkout:" for logins opened from the shopping cart; e.g. a cart sign-up gives
     * "Checkout:SignUp Section" and a plain login gives "Login Section".
     */
    private fun buildSectionLabel(): String {
        val prefix = if (bundleModel?.navigationSource == NavigationSource.ShoppingCart) "Checkout:" else ""
        val section = if (flowType == "registerOtp") "SignUp Section" else "Login Section"
        return prefix + section
    }

    /**
     * Routes a deeplinked login. Refresh is turned off on the stored bundle first; the target page
     * is then looked up in the table, with the key and the target compared in lower case, so
     * "myordersfragment" and "myOrdersFragment" both open the order page.
     */
    private fun openDeeplinkNav(model: BundleModel?) {
        bundleModel?.showRefresh = false
        val routingMappings: Map<String, PageTypes> = mapOf(
            "profileCompletionForm" to PageTypes.ProfileCompletionPage,
            "isMyOffersFragment" to PageTypes.MyOffersPageFragment,
            "MyAccountFragment" to PageTypes.MyAccountFragment,
            "myOrdersFragment" to PageTypes.MyOrderFragment,
            "myOrderDetailsFragment" to PageTypes.MyOrdersDetailsFragment,
            "myItemDetailsFragment" to PageTypes.ItemDetailsFragment,
            "homeTryOnFragment" to PageTypes.HTOFragment,
            "HTODetailsFragment" to PageTypes.HTODetailFragment,
            "PopPassbookPageFragment" to PageTypes.PassbookPage
        )

        Log.d("jdoe", "hashmap" + routingMappings)
        Log.d("jdoe", "targetPage enter" + bundleModel?.targetPage)


        // Without a target page the deeplink falls back to the ordinary source routing of
        // navigationPages; with one, that routing is skipped and only the mapped page is emitted.
        if (bundleModel?.targetPage == null) {
            model?.let { navigationPages(it) }
        }
        bundleModel?.targetPage?.let {
            // Target pages are matched regardless of letter case
            val pageType = routingMappings.entries.firstOrNull { entry ->
                entry.key.lowercase() == it.lowercase()
            }?.value
            Log.d("jdoe", "targetPage" + pageType)

            viewModelScope.launch {
                // A target page missing from the table opens the home page.
                pageTypeFlow.emit(pageType ?: PageTypes.HomePageClick)
            }
        }
    }

    /**
     * Sends the logged-in user's profile to analytics: the same e-mail, name, gender, phone,
     * currency and image go into two trait objects and a global property map, which are then kept
     * in AppConstants for later events.
     */
    private fun trackLoginTraits(loginDataModel: LoginDataModel) {
        val cltraits = CLTraits()
        cltraits.putEmail(loginDataModel.data?.email)
        // A blank first name gives the last name alone; otherwise the two are joined with a space,
        // so first name "X" and last name "Y" give "X Y".
        val name: String? = if (loginDataModel.data?.firstName.isNullOrBlank()) {
            loginDataModel.data?.lastName
        } else {
            "${loginDataModel.data?.firstName} ${loginDataModel.data?.lastName}"
        }
        cltraits.putName(name)
        cltraits.setFirstName(loginDataModel.data?.firstName)
        cltraits.setLastName(loginDataModel.data?.lastName)
        cltraits.putGender(loginDataModel.data?.gender)
        cltraits.putPhone(loginDataModel.data?.phone)

        val apiTraits = ApiTraits()
        apiTraits.putEmail(loginDataModel.data?.email)
        apiTraits.putName(name)
        apiTraits.putFirstName(loginDataModel.data?.firstName)
        apiTraits.putLastName(loginDataModel.data?.lastName)
        apiTraits.putGender(loginDataModel.data?.gender)
        apiTraits.putPhone(loginDataModel.data?.phone)

        val appPreference = AppPreferences.getExistingInstance()

        cltraits.putValue("Currency", appPreference?.currency)
        cltraits.putValue("PhoneNumber", loginDataModel.data?.phone)

        apiTraits.put("Currency", appPreference?.currency)
        apiTraits.put("PhoneNumber", loginDataModel.data?.phone)

        // Adding image to CLTrait
        if (loginDataModel.data?.image != null) {
            cltraits.putValue("image", loginDataModel.data?.image)
            apiTraits.put("image", loginDataModel.data?.image)
        }

        if (AppConstants.nordaliaPropertyHash != null) {
            AppConstants.nordaliaPropertyHash = HashMap()
        }
        AppConstants.nordaliaPropertyHash["name"] = name
        AppConstants.nordaliaPropertyHash["email"] = loginDataModel.data?.email
        AppConstants.nordaliaPropertyHash["FirstName"] = loginDataModel.data?.firstName
        AppConstants.nordaliaPropertyHash["LastName"] = loginDataModel.data?.lastName
        AppConstants.nordaliaPropertyHash["Phone"] = loginDataModel.data?.phone
        AppConstants.nordaliaPropertyHash["Currency"] = appPreference?.currency
        if (loginDataModel.data?.image != null) {
            AppConstants.nordaliaPropertyHash["image"] = loginDataModel.data?.image
        }

        // traitsModel is set before identifyAnalyticsUser reads it, and analyticsHelper before
        // updateUserProfile reads it, so both calls send the traits of this login.
        AppConstants.traitsModel = cltraits
        AppUtils.identifyUser(getApplication(), loginDataModel.data?.email)
        AppUtils.identifyAnalyticsUser(getApplication(), AppConstants.traitsModel)


        AppConstants.analyticsHelper = apiTraits
        AppUtils.updateUserProfile(getApplication(), AppConstants.analyticsHelper)
    }

    var profileList: ArrayList<Profile>? = null

    private var registerUserRequest: RegisterUserRequest? = null


    private var lastLoginData: LoginDataModel? = null

    private var valueList: ArrayList<String>? = null

    private var loginLabel: String? = null

    private var textLiveData: MutableLiveData<String>? = null

    private var flagLiveData: MutableLiveData<Boolean>? = null

    private var countLiveData: MutableLiveData<Int>? = null

    private var secondCountLiveData: MutableLiveData<Int>? = null

    private var lastLoginNewUser: Boolean? = null

    private var secondFlag: Boolean? = null

    private var thirdFlag: Boolean? = null

    /**
     * Profile completion is opened only for a Facebook login of a returning user whose e-mail is
     * verified; every other onboarding login, including one where any of these values is null,
     * goes to the pincode page.
     */
    private fun completeProfileOrPincode() {

        if (fbLoginFlag == true && lastLoginNewUser == false && isEmailVerified == true) {
            viewModelScope.launch {
                pageTypeFlow.emit(PageTypes.ProfileCompletionPage)
            }
        } else {
            viewModelScope.launch {
                pageTypeFlow.emit(PageTypes.OnBoardingPincodePage)
            }
        }
    }

    /**
     * Saves a successful login: auth state, profile fields, duplicate and mobile-verified flags
     * and the ISD code, then updates the cart pincode. After that it sends analytics traits, keeps
     * the model in lastLoginData and starts the wishlist fetch. lastLoginData has to be set before
     * the wishlist step finishes, because continueLogin reads it to open the next page.
     */
    private fun storeLoginData(
        mLoginModel: LoginDataModel,
        isFromOneTap: Boolean,
    ) {
        Log.i("jdoe", "storeLoginData")
        mLoginModel.data?.apply {
            authToken?.let {
                AppUtils.setAuthState(
                    getApplication<Application>(),
                    it
                )
            }
            UserPreferences.getInstance()?.also { prefs ->
                prefs.authToken = authToken ?: prefs.authToken
                prefs.firstName = firstName ?: prefs.firstName
                prefs.lastName = lastName ?: prefs.lastName
                prefs.profileImage = profileImage ?: prefs.profileImage
                prefs.email = email ?: prefs.email
                prefs.phone = phone ?: prefs.phone
            }

            // Only true raises the flag; a login without duplicates leaves an earlier flag as it
            // was.
            if (mLoginModel.data?.hasDuplicates == true) {
                AppPreferences.getExistingInstance()?.setIntForKey("hasDuplicatesAndMergeNotCompleted", 1)
            }
            // Returns early when there is no tah cart id, so this only reaches the server for
            // users with such a cart.
            checkPincodeAvailability(this.pincode)
            AppPreferences.getExistingInstance()?.setStringForKey("isdCode", isdCode)
            // Same read-then-write as in handleLoginResponse: the application gets the old stored
            // value (2 when absent) before the preference is set to 2.
            if (mobileVerified == true) {
                (getApplication<Application>() as MainApplication).apply {
                    AppPreferences.getExistingInstance()?.let {
                        setMobileVerifiedForLogin(
                            it.getIntValue(
                                "hasMobileVerifiedForLogin",
                                2
                            )
                        )
                    }
                    AppPreferences.getExistingInstance()?.setIntForKey("hasMobileVerifiedForLogin", 2)
                }
            }
            bundleModel?.apply {
                mobile = isdCode ?: bundleModel?.mobile

            }
            // A null in the answer keeps the previous value; the left side is the view model's own
            // field, the right side the answer's field of the same name.
            lastLoginNewUser = isNewUser ?: lastLoginNewUser
            this@LoginViewModel.isEmailVerified = isEmailVerified ?: this@LoginViewModel.isEmailVerified
        }
        trackLoginTraits(mLoginModel)
        // continueLogin and the later navigation read this model, so it is set before the wishlist
        // fetch below starts.
        lastLoginData = mLoginModel
        this.isFromOneTap = isFromOneTap
        callGetWishListCountDataForNormalUser()
    }

    /**
     * Copies the user's contact details onto the tah cart; without a tah cart id nothing is sent.
     * The name is included only when it is not blank, while mobile and e-mail are sent even when
     * null.
     */
    private fun updateCustomerContact(
        mobile: String?,
        fullName: String?,
        email: String?
    ){

        val tahCartId = AppPreferences.getExistingInstance()?.getTahCartId()
        if(!AppUtils.isNotBlank(tahCartId)){
            return
        }
        val explorePageRequest : HashMap<String,String?> = HashMap<String,String?>()
        explorePageRequest["customer_contact_no"] = mobile
        explorePageRequest["customer_email"] = email
        if(AppUtils.isNotBlank(fullName)) {
            explorePageRequest["customer_name"] = fullName
        }
        val tahUrl = tahCartId

        viewModelScope.launch(ioContext) {
            UpdateTahCartMobileCoroutine(tahUrl, explorePageRequest).run()
        }
    }

    /**
     * Country type for analytics: a mobile login with India selected gives "India", with any other
     * country "International", and an e-mail login "NA".
     */
    private fun resolveCountryType(): String{
        return if (getLoginMethod() == "Mobile") {
            if(this.isdCode.value?.name != "India")
                "International"
            else
                "India"
        }
        else
            "NA"
    }

    private fun launchEmailCheck() {
        val handler = WishlistErrorLaunchHandler(this)
        // On the main thread (the answer sets LiveData values), and the handler catches failures that
        // would otherwise be thrown out of viewModelScope.
        viewModelScope.launch(handler) {
            // errorMessage4 is the same LiveData as the login input, so this is the e-mail the
            // user typed; a null value is sent as an empty string.
            val userInfo = this@LoginViewModel.errorMessage4.value.nullToEmpty()
            val data = LoginRepository.checkUserExists(userInfo)
            loadUserEmailExistData(data)
        }
    }

    /**
     * Hands the user-exists answer to the page as a one-tap login event; the page carries on the
     * one-tap flow, and failures go to OneTapBureauExceptionHandler.
     */
    private fun proceedWithOneTapBureauCall(model:UserExistsDataModel) {
        val handler = OneTapBureauExceptionHandler(this)
        viewModelScope.launch(Dispatchers.IO + handler) {
            pageTypeFlow.emit(PageTypes.OneTapLogin(model))
        }
    }

    /**
     * Sends the user's pincode to the tah cart; nothing happens without a tah cart id, and a null
     * pincode is sent as a null value.
     */
    private fun checkPincodeAvailability(pinCode: String?) {
        val tahCartId = AppPreferences.getExistingInstance()?.getTahCartId()
        if (!AppUtils.isNotBlank(tahCartId)) {
            return
        }
        val explorePageRequest: java.util.HashMap<String, String?> = java.util.HashMap<String, String?>()


        explorePageRequest["pincode"] = pinCode
        val tahUrl = tahCartId
        val handler =
            HttpErrorLogHandler(this)
        viewModelScope.launch(Dispatchers.IO + handler) {
            updateTahPincodeCoroutine(tahUrl, explorePageRequest)
        }
    }

    /**
     * Checks whether an entered mobile number belongs to a user. With India selected the input
     * must be exactly 10 characters, otherwise the loader ends and the mobile error is shown
     * without a request; other countries skip this length check.
     */
    private fun launchMobileCheck() {
        val isdCodeString = this.isdCode.value?.dialCode?.replace("+", "")

        if(this.isdCode.value?.name == "India")
        {
            // Indian mobile numbers must have exactly 10 digits
            if (this.emailLiveData.value.nullToEmpty().length!=10)
            {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.PageLoaderEnd)
                    emailLive.value =
                        loginResponse?.commonConfig?.loginData?.loginErrorMobile
                }
                return
            }
        }

        val handler = LaunchMobileCheckExceptionHandler(CoroutineExceptionHandler, this,isdCodeString)
        viewModelScope.launch(handler) {
            val userInfo = errorMessage4.value.nullToEmpty()
            // The dial code is sent without its "+", so "+91" goes as "91"; a null number is sent
            // as an empty string.
            val data = LoginRepository.checkUserExistsWithId(userInfo, isdCodeString)
            loadUserMobileExistData(data)
        }
    }

    /**
     * Final step after the address book is fetched: the address book is kept, the checkout exit
     * event is sent with the associate mobile as its e-mail value, and then either the cart is
     * fetched (when the login must be tied to a cart) or the final pages open.
     */
    private fun loadAssociateCustomerCall(isAssociateTahCartId: Boolean?, addressBook: NewAddressBookModel?) {
        this.addressBook = addressBook
        Log.i("check", "loadAssociateCustomerCall")
        associateMobile?.let { sendLoginAnalytics(it) }
        if (isAssociateTahCartId == true) {
            getCartInfoAfterLogin()
        } else {
            viewModelScope.launch {
                openFinalPages()
            }
        }
    }

    /**
     * Loads the customer's profile after a merge. Both values must be present; with either one
     * null no request is made and loadDataForUserInfo receives null, which just ends the loaders.
     */
    private fun fetchUserInfoCall(mobile: String?, email: String?) {
        val handler = FetchUserInfoExceptionHandler(this, email)
        viewModelScope.launch(Dispatchers.IO + handler) {
            val data = if (mobile != null && email != null)
                LoginRepository.fetchCustomerInfo(mobile, email)
            else null
            loadDataForUserInfo(data)

        }
    }

    private var isAlternateFlow: Boolean? = false

    private var sourceFrom: String? = null

    /**
     * Success of the Facebook e-mail OTP request goes to fbEmailOtpFlow for the OTP page. A
     * failure is only reported to analytics, with no toast; for a null response the reported url
     * is the text "null".
     */
    private suspend fun loadDataForFbSendOtp(response: Response<SendOtpResponseForFbEmail>?) {

        if (response?.isSuccessful == true && response.body()?.status?.code == true) {
            response.body()?.let { fbEmailOtpFlow.emit(it) }
        } else {

            val requestUrl = response?.raw()?.request?.url.toString()
            sendLoginAnalytics(
                response?.code(),
                response?.body()?.status?.message,
                getSourcePageName(),
                requestUrl,
                "",
                associateMobile,
                ""
            )

        }
    }

    /**
     * Answer to an OTP request. Success opens the OTP entry page; failure reports to analytics and
     * shows the server's message as a toast.
     */
    private fun loadDataForSendOtp(
        countryCode: String?,
        response: retrofit2.Response<SendOtpResponse>?
    ) {
        if (response?.isSuccessful == true && response.body()?.status?.code == true) {
            onLoginVerifyOtpPageClick()
        } else {
            val requestUrl = response?.raw()?.request?.url.toString()
            // A null country code skips the analytics report but not the toast; sendOtp passes
            // null when no dial code is selected, while the exception handlers pass "" and so
            // still report.
            countryCode?.let {
                sendLoginAnalytics(
                    response?.code(),
                    response?.body()?.status?.message, getSourcePageName(),
                    requestUrl,
                    nullToEmpty(emailLiveData.value),
                    associateMobile, countryCode
                )
            }
            viewModelScope.launch {
                pageTypeFlow.emit(
                    PageTypes.ToastErrorMsg
                        (response?.body()?.status?.message)
                )
            }
        }

    }

    private fun loadDataForUserInfo(model: UserDetailsCheckoutModel?) {
        // Profile fields are saved only when an email is present. Phone, names and ISD code may
        // still be null. If no UserPreferences instance exists, nothing is saved, but the flow
        // still goes on.
        if (model?.customerInfoData?.customerInfo?.data?.email != null) {
            UserPreferences.getInstance()?.run {
                email = model.customerInfoData?.customerInfo?.data?.email
                phone = model.customerInfoData?.customerInfo?.data?.mobileNumber
                firstName = model.customerInfoData?.customerInfo?.data?.firstName
                lastName = model.customerInfoData?.customerInfo?.data?.lastName
                AppPreferences.getExistingInstance()
                    ?.setStringForKey("isdCode", model.customerInfoData?.customerInfo?.data?.isdCode)

            }

            // Then the address book and the final pages, as the e-mail login's user-info step goes
            // on (LoginEmailVM.handleUserDetails).
            associateCustomerCallAfterLogin(false)
        }
        else {
            viewModelScope.launch {
                loaderFlow.emit(LoaderTypes.MergerSubmitPageLoaderEnd)
                pageTypeFlow.emit(PageTypes.PasswordPageLoaderEnd)
                pageTypeFlow.emit(PageTypes.PageLoaderEnd)
            }
        }
    }

    /**
     * Answer to an OTP verification by mobile or e-mail. On success it marks the mobile verified
     * for a mobile OTP, sends the login analytics for the chosen channel and stores the login; on
     * failure it reports analytics and shows the server's message as a toast.
     */
    private fun loadDataForVerifyOtp(response: Response<LoginDataModel>?) {

        if (response?.isSuccessful == true && response.body()?.status?.code == true) {

            // Callers run on Dispatchers.IO; this block switches to the main thread before
            // tracking and storing the login.
            viewModelScope.launch(Dispatchers.Main) {
                // otpType is lateinit and may not be set at this point
                if (this@LoginViewModel::otpType.isInitialized && otpType == ContactType.MOBILE) {
                    val application = getApplication<Application>() as MainApplication
                    AppPreferences.getExistingInstance()?.let { preferences ->
                        application.setMobileVerifiedForLogin(
                            preferences.getIntValue("hasMobileVerifiedForLogin", 2)
                        )
                    }
                    AppPreferences.getExistingInstance()?.setIntForKey(
                        "hasMobileVerifiedForLogin", 2
                    )
                }
                if (getLoginType() == ContactType.EMAIL) {

                    // Cleared so trackEmailLogin reports this login as an e-mail OTP login rather
                    // than a password login.
                    isPasswordLogin = false
                    // The e-mail login event is sent only when the answer carries both a phone
                    // number and an ISD code.
                    response.body()!!.data?.phoneNumber?.let { phoneNumber ->
                        response.body()!!.data?.isdCode?.let { isdCode ->
                            trackEmailLogin(nullToEmpty(emailLiveData.value), phoneNumber, isdCode)
                        }
                    }
                } else {
                    trackOtpEvent()
                }
                // The login is kept after tracking; the wishlist sync that follows goes on to the
                // next page (continueLogin).
                storeLoginData(response.body()!!, false)
            }
        } else {

            val requestUrl = response?.raw()?.request?.url.toString()
            // The two channels report different fields: an e-mail failure puts the typed input in
            // the mobile field, and a mobile failure is reported only when a dial code is
            // selected.
            if (getLoginType() == ContactType.EMAIL) {
                sendLoginAnalytics(
                    code = response?.code(),
                    errorMessageFromApi = response?.body()?.status?.message,
                    sourcePage = getSourcePageName(),
                    category = requestUrl,
                    email = "",
                    mobile = nullToEmpty(emailLiveData.value),
                    isdCode = ""
                )
            } else {
                getIsdCodeWithoutPlus()?.let { isdCode ->
                    sendLoginAnalytics(
                        code = response?.code(),
                        errorMessageFromApi = response?.body()?.status?.message,
                        sourcePage = getSourcePageName(),
                        category = requestUrl,
                        email = nullToEmpty(emailLiveData.value),
                        mobile = associateMobile,
                        isdCode = isdCode
                    )
                }
            }
            viewModelScope.launch {
                pageTypeFlow.emit(
                    PageTypes.ToastErrorMsg
                        (response?.body()?.status?.message)
                )
            }
        }


    }

    // Login view model: the user-existence checks that route to login or signup,
    // the cart refresh after login, and the analytics helpers.

    private val otpPageData: MutableLiveData<OtpPageModel> = MutableLiveData<OtpPageModel>()

    /**
     * E-mail verified flag from the user-exists answer; only this class can set it.
     */
    var emailVerified: Boolean? = null
        private set

    private var queryParams: HashMap<String, String>? = null

    private var analyticsIntListParams: HashMap<String, ArrayList<Int>>? = null

    private var loginSource: String? = null

    private var isLoginInProgress: Boolean? = null

    private fun getCartInfoAfterLogin() {
        // On any exception from the cart request the stored cart count and cart id stay as they
        // were, and the flow goes on to the final pages.
        val cartInfoExceptionHandler = CoroutineExceptionHandler { _, _ -> openFinalPages() }
        viewModelScope.launch(Dispatchers.IO + cartInfoExceptionHandler) {
            Log.d("check", "getCartInfoAfterLogin")
            val cartInfo = LoginRepository.getCartInfo()?.body()
            cartInfo?.cart_info?.item_count
            // A missing quantity sets the stored cart count to 0; a missing cart id keeps the
            // stored one.
            AppPreferences.getInstance()?.cartItemCount = cartInfo?.cart_info?.item_qty ?: 0
            cartInfo?.cartId?.let {
                UserPreferences.getInstance()?.cartId = it
            }
            pageTypeFlow.emit(PageTypes.CartInfoModel(LoginRepository.getCartInfo()?.body()))
        }
    }

    /**
     * Answer to the e-mail check. A confirmed "does not exist" opens sign-up, an existing user has
     * their flags copied and goes to the password page, and anything else ends the loader with a
     * toast.
     */
    private fun loadUserEmailExistData(userExists: Response<UserExistsDataModel>?) {
        if (userExists?.isSuccessful == true) {
            userExists.body()?.let { userExistsData ->
                val userExistsVerified = userExistsData.status?.success ?: false
                // Sign-up needs both a successful status and exists false; exists true alone is
                // enough for the login branch, and exists false with a failed status falls to the
                // toast.
                if (userExistsVerified && userExistsData.exists == false) {
                    loginType = "SignupType"
                    onSignupClick()
                } else if (userExistsData.exists == true) {
                    emailVerified = userExistsData.loginFlag?.emailVerified
                    isGoogleEnabled = userExistsData.loginFlag?.googleEnabled
                    guestMode = userExistsData.loginFlag?.guestMode
                    firstName = userExistsData.userData?.firstName
                    countryCode = userExistsData.userData?.countryCode
                    // These fields are set in place on the current value without assigning it
                    // again, so LiveData observers are not notified. Nothing is set when the value,
                    // or the answer's dial code (an e-mail customer without a mobile), is null.
                    userExistsData.userData?.dialCode?.let { isdCode.value?.dialCode = "+$it" }
                    // The list is scanned for the selected country code; on no match, or with no
                    // list loaded, the flag and name stay as they were.
                    var position = -1

                    // Find the selected ISD code in the list to fill in its flag and name
                    if (isdCodesList != null) {
                        for (i in isdCodesList!!.indices) {
                            if (isdCodesList!![i].countryCode == isdCode.value?.countryCode) {
                                position = i
                                break
                            }
                        }
                    }

                    if (position != -1) {
                        isdCode.value?.flag = isdCodesList?.get(position)?.flag
                        isdCode.value?.name = isdCodesList?.get(position)?.name
                    }


                    loginType = "NormalLoginType"
                    onContinueLoginClick()
                } else {
                    isLoading.value = false
                    viewModelScope.launch {
                        pageTypeFlow.emit(PageTypes.PageLoaderEnd)
                        pageTypeFlow.emit(PageTypes.ToastErrorMsg(userExistsData.status?.message))
                    }
                }
            }
        } else {
            isLoading.value = false

            viewModelScope.launch {
                pageTypeFlow.emit(PageTypes.PageLoaderEnd)
                pageTypeFlow.emit(
                    PageTypes.ToastErrorMsg(
                        userExists?.body()?.status?.message
                    )
                )
            }
        }
    }

    /**
     * Answer to the mobile check. An existing user goes to one-tap login when it is enabled, or
     * else to the OTP path through setUserExistsData; a new user goes to sign-up. Any other answer
     * ends the loader and shows the server message if there is one.
     */
    private fun loadUserMobileExistData(userExists: Response<UserExistsDataModel>?) {
        val userExistsData = userExists?.body()
        if (userExistsData?.status?.success == true && userExists.isSuccessful) {
            if (userExistsData.exists == true) {
                AppPreferences.getInstance()?.let { sharedPreference ->
                    Log.d("dyne", "onetap enabled ${sharedPreference.isOneTapEnabled}")
                }
                AppPreferences.getInstance()?.let { sharedPreference ->
                    Log.d("dyne", "onetap enabled for users ${sharedPreference.isOneTapEnabledForUsers}")
                }
                // With one-tap enabled but disabled for users, both paths run: the one-tap event
                // is emitted and setUserExistsData also sets up the OTP login. A null users flag
                // is not false, so only one-tap runs then.
                if (AppPreferences.getInstance()?.isOneTapEnabled == true) {
                    proceedWithOneTapBureauCall(userExistsData)
                    if (AppPreferences.getInstance()?.isOneTapEnabledForUsers == false) {
                        Log.d("dyne", "inside shared pref if")
                        setUserExistsData(userExistsData)
                    }
                } else {
                    Log.d("dyne", "inside shared pref else")
                    setUserExistsData(userExistsData)
                }
                return
            } else if (userExistsData.exists == false) {
                onSignupClick()
                return
            }
        }
        // Reached when the status is not a success, the HTTP call failed, or exists is null.
        isLoading.value = false
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.PageLoaderEnd)
            userExistsData?.status?.message?.let { PageTypes.ToastErrorMsg(it) }?.let {
                pageTypeFlow.emit(
                    it
                )
            }
        }
    }

    private fun sendLoginAnalytics(
        eventId: Int? = null,
        analyticsPageName: String,
        action: String?,
        collectionId: String? = null,
        collectionName: String? = null,
        click_pos: String? = null,
        card: String? = null
    ) {
        eventId?.let {
            getAnalyticsHelper().trackLoginEvent(
                it,
                analyticsPageName,
                action,
                collectionId,
                collectionName,
                click_pos,
                card
            )
        }
    }

    /** The login input, the email or mobile number the user entered. */
    val loginInput: MutableLiveData<String>
        get() = emailLiveData

    fun inputLiveData(): MutableLiveData<String> = emailLiveData

    fun getUserInputType(): String = getLoginMethod()

    // The OTP type the send and verify calls carry: the current flow.
    private fun otpRequestType(): String = flowType

    /**
     * Returns flowType, the same value the OTP requests carry.
     */
    val otpToken: String
        get() = flowType

    /** How the user is signing in ("Google", "FB", or the form's own types). */
    val mobileNumberText: String
        get() = loginType

    val socialLoginData: LoginDataModel?
        get() = fbLoginData

    /**
     * True only while flowType is "registerOtp"; continueLogin passes it on as the sign-up flag.
     */
    val isSignupFlow: Boolean?
        get() = flowType == "registerOtp"

    /** The mobile number the verification sheet opens with. */
    val fullName: String?
        get() = mobileNumber

    /**
     * Returns isAlternateFlow, which readArguments sets from the referral-page extra.
     */
    val isOtpValid: Boolean?
        get() = isAlternateFlow

    /**
     * Reads and writes autoFillEnabled.
     */
    var isSendingOtp: Boolean
        get() = autoFillEnabled
        set(value) {
            autoFillEnabled = value
        }

    // What the sign-up form's email and mobile checks found.
    private val emailRegistered = MutableLiveData<Boolean>()

    private val mobileRegistered = MutableLiveData<Boolean>()

    private var hasPassword: Boolean? = null

    fun isEmailRegistered(): MutableLiveData<Boolean> = emailRegistered

    fun isMobileRegistered(): MutableLiveData<Boolean> = mobileRegistered

    fun setHasPassword(value: Boolean?) {
        hasPassword = value
    }

    fun setMobileVerified(value: Boolean?) {
        isMobileVerified = value
    }

    fun setEmailVerified(value: Boolean?) {
        isEmailVerified = value
    }

    /**
     * Stored in phoneNumberAssociateMobile.
     */
    fun setRegisteredMobile(mobile: String?) {
        phoneNumberAssociateMobile = mobile
    }

    /**
     * Stored in emailAddress.
     */
    fun setRegisteredEmail(email: String?) {
        emailAddress = email
    }

    /** After a failed merge association the merge state starts over. */
    fun invokeResetState() {
        // With mergeStep back at 0 the profile helpers read profiles instead of altProfiles.
        mergeStep = 0
        isfromMerge = false
        emitPageLoaderEnd()
    }

    /** The mobile number a gift video's link asks to log in with (UTM_MOBILE_NUMBER), which the welcome page fills in once and clears. */
    var fbEmail: String?
        get() = deviceId
        set(value) { deviceId = value.orEmpty() }

    /** The inline message under the login input; empty when there is none. */
    val snackbarMessage
        get() = emailLive

    /** The email a Facebook login is completed with; the page events read it as countryCode2. */
    fun setEmail(value: String?) {
        // fetchRegisterFbWithEmail reads this back through countryCode2; setUserExistsData and the
        // e-mail check also write countryCode, so whichever runs last sets it.
        countryCode = value
    }

    /** Set once the user has come through the password or forgot-password page. */
    var termsAccepted: Boolean? = false

    /** Goes on from a stored login once the wishlist ids are saved. */
    fun continueLogin() {
        // Does nothing until storeLoginData has kept a login; the sign-up flag comes from flowType
        // being "registerOtp".
        lastLoginData?.let { navigateToPagesOnLogin(it, isSignupFlow == true) }
    }

    val countryCode2: String?
        get() = countryCode

    /**
     * Aliases isLoading, so posting false here also hides the loader.
     */
    val isSubmitEnabled: MutableLiveData<Boolean>
        get() = isLoading

    private fun getAppContext(): Context = getApplication()

    /**
     * getAnalyticsTracker, analyticsTracker and getAnalyticsHelper all return the same
     * sessionRepository of the base view model.
     */
    fun getAnalyticsTracker() = sessionRepository

    fun analyticsTracker() = sessionRepository

    fun getAnalyticsHelper() = sessionRepository

    /**
     * Both seven-parameter overloads would have the same JVM signature, so this one gets its own
     * JVM name; callers in Kotlin use it like the other overload.
     */
    @JvmName("sendLoginFailureAnalytics")
    private fun sendLoginAnalytics(
        code: Int?,
        errorMessageFromApi: String?,
        sourcePage: String?,
        category: String?,
        email: String?,
        mobile: String?,
        isdCode: String?
    ) {
        // A null HTTP code is reported as 0.
        handleProfileUpdate(code ?: 0, errorMessageFromApi, sourcePage, category, mobile, email, isdCode)
    }

    /**
     * Private three-argument overload; the public trackLoginEvent() takes no arguments and logs a
     * different event.
     */
    private fun trackLoginEvent(loginAction: String, userType: String, loginLocation: String?) {
        trackSocialLoginEvent(loginAction, userType, loginLocation)
    }

    /**
     * Input made only of number characters (AppUtils.isDouble) counts as "Mobile" and any other
     * non-null text as "Email"; since emailLiveData starts as "", "NA" appears only once the value
     * is set to null.
     */
    private fun getLoginMethod(): String {
        return if (AppUtils.isDouble(emailLiveData.value)) "Mobile" else if (emailLiveData.value != null) "Email" else "NA"
    }

    /**
     * Ends the running loaders, then emits the page to open for the model's navigation source.
     */
    private fun navigationPages(model: BundleModel) {

        // Every source first ends the merge-submit, password and page loaders, whatever page
        // follows.
        viewModelScope.launch {
            loaderFlow.emit(LoaderTypes.MergerSubmitPageLoaderEnd)
            pageTypeFlow.emit(PageTypes.PasswordPageLoaderEnd)
            pageTypeFlow.emit(PageTypes.PageLoaderEnd)
        }
        // Each source maps to one page; a source without a case here, or a null source, opens the
        // home page, and that branch ends the loaders a second time.
        when(model.navigationSource){
            is NavigationSource.ShoppingCart -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.AddressPage)
                }
            }
            is NavigationSource.ProductScannerPage -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.ProductScannerPage)
                }
            }
            is NavigationSource.ManageRefundFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.ManageRefundPage)
                }
            }
            is NavigationSource.VideoListingPage -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.VideoListingPage)
                }
            }
            is NavigationSource.ItemDetailsFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.ItemDetailsFragment)
                }
            }
            is NavigationSource.MyOffersPageFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.MyOffersPageFragment)
                }
            }
            is NavigationSource.MyOrderFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.MyOrderFragment)
                }
            }
            is NavigationSource.MyOrdersDetailsFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.MyOrdersDetailsFragment)
                }
            }
            is NavigationSource.MyOrdersListFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.MyOrdersListFragment)
                }
            }
            is NavigationSource.MyAccountFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.MyAccountFragment)
                }
            }
            is NavigationSource.WriteReviewFragment -> {
                viewModelScope.launch { pageTypeFlow.emit(PageTypes.WriteReviewFragment) }
            }
            is NavigationSource.TAHDetailFragment -> {
                viewModelScope.launch { pageTypeFlow.emit(PageTypes.HTODetailFragment) }
            }
            is NavigationSource.TAHListFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.HTOFragment) }
            }
            is NavigationSource.Pd -> {
                // A product-page source opens the review writer, the same page as
                // WriteReviewFragment.
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.WriteReviewFragment)
                }
            }
            is NavigationSource.ReferralLandindFragment -> {
                Log.d("Robin","referralland ")
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.ReferralLandingpage)
                }
            }
            is NavigationSource.AllReview -> {
                // AllReview emits no page unless the target is the write-review page; the loaders
                // still end from the launch above.
                if (model.targetPage == "WriteReviewFragment") {
                    viewModelScope.launch {
                        pageTypeFlow.emit(PageTypes.WriteReviewFragment)
                    }
                }
            }

            is NavigationSource.More -> {
                Log.d("casey","openFinalPage More")
                // With a target page, "MyAccountFragment", "myOrdersFragment" and
                // "WriteReviewFragment" are matched exactly (case matters), e.g.
                // "myOrdersFragment" opens the order list; any other target, or openTargetPage not
                // true, returns to the previous page.
                if (model.openTargetPage == true) {
                    when(model.targetPage) {
                        "MyAccountFragment" -> {
                            viewModelScope.launch {
                                pageTypeFlow.emit(PageTypes.MyAccountFragment)
                            }
                        }

                        "myOrdersFragment" -> {
                            viewModelScope.launch {
                                pageTypeFlow.emit(PageTypes.MyOrdersListFragment)
                            }
                        }

                        "WriteReviewFragment" -> {
                            viewModelScope.launch {
                                pageTypeFlow.emit(PageTypes.WriteReviewFragment)
                            }
                        }

                        else -> {
                            viewModelScope.launch {
                                pageTypeFlow.emit(PageTypes.PopToPreviousPage)
                            }
                        }
                    }
                } else {
                    Log.d("casey","openFinalPage PopToPreviousPage")
                    viewModelScope.launch {
                        pageTypeFlow.emit(PageTypes.PopToPreviousPage)
                    }
                }
            }
            is NavigationSource.PopSuccessPage -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.PassbookPage)
                }
            }
            is NavigationSource.TrackOrder -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.TrackOrder)
                }
            }
            is NavigationSource.UOBRegister -> {
                // Both onboarding sources go through completeProfileOrPincode, which picks profile
                // completion or the pincode page.
                completeProfileOrPincode()
            }
            is NavigationSource.UOBSignIn -> {
                completeProfileOrPincode()
            }
            is NavigationSource.CancelTah -> {
                viewModelScope.launch { pageTypeFlow.emit(PageTypes.HTOFragment) }
            }
            is NavigationSource.ProfileCompletionPage -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.ProfileCompletionPage)
                }
            }

            is NavigationSource.NavigationDrawer -> {
                Log.d("casey","openFinalPage nav drawer")
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.HomePageClick)
                }
            }

            is NavigationSource.HpRegWidget -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.HomePageClick)
                }
            }

            is NavigationSource.ShoppingCartCoupon -> {
                // The coupon, cart-coupon, store and second product-page sources return to the
                // page the login was opened over.
                popToPreviousPage()
            }
            is NavigationSource.Coupon -> {
                popToPreviousPage()
            }
            is NavigationSource.Store -> {
                popToPreviousPage()
            } is NavigationSource.ShayPD -> {
                popToPreviousPage()
            }

            is NavigationSource.CLPopPassbookPage -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.CLPopPassbookPage)
                }
            }

            is NavigationSource.CLPopContainerPage -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.CLPopContainerPage)
                }
            }

            else -> {
                Log.d("casey","openFinalPage HomePageClick")
                viewModelScope.launch { pageTypeFlow.emit(PageTypes.HomePageClick) }
                viewModelScope.launch {
                    loaderFlow.emit(LoaderTypes.MergerSubmitPageLoaderEnd)
                    pageTypeFlow.emit(PageTypes.PasswordPageLoaderEnd)
                    pageTypeFlow.emit(PageTypes.PageLoaderEnd)
                }
            }
        }
    }

    /**
     * Set by onFinalCallClick when a merge is submitted and cleared by invokeResetState.
     */
    private var isfromMerge: Boolean? = false

    /**
     * Profiles shown on the merge lists; updateSecondaryEmailList rebuilds it as altProfiles
     * without the chosen primary profile.
     */
    var profiles: ArrayList<Profile>? = null

    /**
     * Cid of the primary profile, taken when the merge moves to step 2 and sent as primary_cid by
     * onFinalCallClick.
     */
    var primaryCid: String? = null

    /**
     * Cids to merge into the primary profile; the toggle methods move cids between this list and
     * ignoredCids.
     */
    var mergeCids: ArrayList<String?>? = null

    var duplicateProfile: FetchDuplicateProfileModel? = null

    var loginResponse: LoginResponseModel? = null

    var phoneNumber: String? = null
        private set

    /**
     * Merge step: 0 outside a merge, 1 while the primary profile is chosen from altProfiles, 2 on
     * the secondary e-mail page.
     */
    var mergeStep : Int? = 0

    var isfromLoggedIn: Boolean? = null

    fun onClickOtpUsingMail() {
        // The e-mail channel is set before the page opens, so the verification that follows treats
        // the OTP as an e-mail OTP.
        updateOtpType(AppConstants.ContactType.EMAIL)
        viewModelScope.launch {
            pageTypeFlow.emit(
                PageTypes.GetOTPViaMailPage
            )
        }
    }

    fun onContinueLoginClick() {
        // The login attempt is tracked before the password page opens.
        trackLoginAttempt()
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.PasswordPage)
        }
    }

    fun onFacebookLogin(loginTypeParam: Boolean) {
        // onSocialLoginSuccess reads loginType later to choose the Google or Facebook handling;
        // true asks the page for a sign-up, false for a sign-in.
        loginType = "FB"
        viewModelScope.launch {
            loginTypeFlow.emit(if (loginTypeParam) LoginTypes.FbSignUp else LoginTypes.FbSignIn)
        }
    }

    /**
     * Fills the configured title with the number of duplicate profiles, e.g. a title "You have %d
     * accounts" with a count of 3 gives "You have 3 accounts"; a missing count is inserted as
     * "null", and a missing title gives null.
     */
    fun formatMergeMessage(): String? {
        val mergeMessage =
            loginResponse?.commonConfig?.mergeData?.mergePrimaryData?.mergePrimaryScreenTitle
        val profileCount = duplicateProfile?.fetchProfDupModel?.mergeProfileInfo?.profileCount
        return mergeMessage?.replace("%d", profileCount.toString())
    }

    /**
     * Submits the merge: the primary, merged and ignored cids go as query parameters with the
     * stored profile e-mail, and the answer goes to loadSubmitMergeCallData.
     */
    fun onFinalCallClick() {
        val queryParams: HashMap<String, Any?> = HashMap()
        queryParams["primary_cid"] = primaryCid
        queryParams["merge_cid"] = mergeCids
        queryParams["ignore_cid"] = ignoredCids

        Log.i("check", "primary cid==" + primaryCid)
        Log.i("check", "merge cid==" + mergeCids.toString())
        Log.i("check", "ignore cid==" + ignoredCids.toString())
        Log.i("check", "isFromMerge==" + isfromMerge)

        // Set before the request starts, so it stays true even when the call fails.
        isfromMerge = true
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            isLoading.postValue(false)
        }

        viewModelScope.launch {
            loaderFlow.emit(LoaderTypes.MergerSubmitPageLoaderStart)
        }

        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            val loginResponseModel = LoginRepository.loginWithParams(
                email = AppPreferences.getExistingInstance()?.getProfileEmail(),
                queryParams = queryParams
            )
            loadSubmitMergeCallData(
                loginResponseModel
            )
        }
    }

    /**
     * Turns the loader on, then off again inside the coroutine (isSubmitEnabled is isLoading) just
     * before the cart page event; addToCheckout is true only when the login was opened from the
     * shopping cart.
     */
    fun onShoppingCartContinue(){
        isLoading.postValue(true)
        var addToCheckout = false
        if (bundle?.navigationSource == NavigationSource.ShoppingCart) {
            addToCheckout = true
        }

        val errorHandler = CoroutineExceptionHandler { _, _ ->
            isLoading.postValue(false)
        }
        var statusModel: StatusModel? = null

        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            isSubmitEnabled.postValue(false)
            pageTypeFlow.emit(
                PageTypes.ShoppingCartPage(
                    statusModel?.message,
                    addToCheckout
                )
            )
        }
    }

    /**
     * Summary for one profile row: order and XCL parts read "count cta", the POP part reads "cta
     * count", joined with " / ". For example 2 orders with cta "Orders" and POP cta "POP" with
     * count 1 give "2 Orders / POP 1"; no parts give null, and a position outside the list throws.
     */
    fun getProfileLabel(position: Int?): String? {
        var profileDetails = ArrayList<String>()

        // The second merge step lists the alternative profiles
        val profileList : ArrayList<Profile>? = if (mergeStep != null && mergeStep == 1) altProfiles else profiles

        if (position != null) {
            profileList?.let { profileList ->
                val profile: Profile? = profileList[position]
                profile?.let {
                    it.order?.let {
                        profileDetails.add("${it.count} ${it.cta}")
                    }
                    it.xcl?.let {
                        profileDetails.add("${it.count} ${it.cta}")
                    }
                    it.pop?.let {
                        profileDetails.add("${it.cta} ${it.count}")
                    }
                }
            }
        }
        val resultString = profileDetails.joinToString(" / ")
        return if (resultString.isEmpty()) null else resultString
    }

    /**
     * Requests a password reset for the typed e-mail; the loader is turned off on every path.
     */
    fun onForgotPasswordClick() {
        isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val statusModel: StatusModel? =
                    LoginRepository.getStatus(email = nullToEmpty(errorMessage4.value))
                // A true status shows the server's message. Otherwise the failure is reported with
                // HTTP code 200 and the endpoint name, and the message (null when there is no
                // answer) is still shown as a plain toast.
                if (statusModel != null && statusModel.code) {
                    isSubmitEnabled.postValue(false)
                    pageTypeFlow.emit(PageTypes.ToastMsg(statusModel.message))
                } else {
                    handleProfileUpdate(
                        200,
                        _code = statusModel?.message,
                        eventSource = getSourcePageName(),
                        header = "/api/v1/user/forgot_password",
                        phoneNumber = "",
                        countryCode = countryCode,
                        email = ""
                    )
                    viewModelScope.launch {
                        pageTypeFlow.emit(PageTypes.ToastMsg(statusModel?.message))
                    }
                    isSubmitEnabled.postValue(false)
                }
            } catch (e: Exception) {
                // Any failure is printed, the loader is reset and the error is shown as a toast.
                e.printStackTrace()
                isSubmitEnabled.postValue(false)
                pageTypeFlow.emit(PageTypes.ToastErrorMsg(e.message))
            }
        }
    }

    /**
     * Replaces the local wishlist with the server's: it is cleared, then the non-blank SKUs are
     * joined with commas. For SKUs "A", "" and "B" the list stored is "A,B" but the stored count
     * is 3, since it counts all items. An empty or missing list leaves the local wishlist as it
     * was.
     */
    fun saveWishListCids(wishListMain: WishlistMain) {
        if (wishListMain.wishlist?.wishlistItems != null && wishListMain.wishlist.wishlistItems.isNotEmpty()) {
            AppUtils.clearWishlist(getAppContext())
            val wishlistItems = wishListMain.wishlist.wishlistItems
            val size = wishlistItems.size
            var wishlistSkuArray = ""
            for (i in 0 until size) {
                if (wishlistItems.size > i && AppUtils.isNotBlank(wishlistItems[i].sku)) {
                    wishlistSkuArray = if (wishlistSkuArray.isEmpty()) {
                        wishlistSkuArray + wishlistItems[i].sku
                    } else {
                        wishlistSkuArray + "," + wishlistItems[i].sku
                    }
                }
            }
            AppUtils.addToWishlist(getAppContext(), wishlistSkuArray)
            AppPreferences.getExistingInstance()?.setWishlistCount(wishlistItems.size)
        }
    }

    fun onGoogleLogin(loginTypeParam: Boolean) {
        // As with Facebook, loginType tells onSocialLoginSuccess which provider answered; true
        // asks for a sign-up, false for a sign-in.
        loginType = "Google"
        viewModelScope.launch {
            loginTypeFlow.emit(if (loginTypeParam) LoginTypes.GoogleSignUp else LoginTypes.GoogleSignIn)
        }
    }

    /**
     * Saves a social login's details locally: the display name, the pincode (only when none is
     * stored yet), e-mail, phone and ISD code, and the duplicate flag; then reports the result to
     * analytics with the stored phoneNumber.
     */
    fun onLoginResult(
        responseCode: Int,
        result: String,
        loginModel: LoginDataModel,
        isfromGuest: Boolean,
        navigationSource: String?
    ) {

        var userName = ""

        if (loginModel.data?.name != null) {
            userName = loginModel.data?.name!!
            AppPreferences.getExistingInstance()
                ?.setStringForKey("sizeGuideName", loginModel.data?.name)
        }

        // Both pincode checks write only into an empty stored pincode, so a pincode the user
        // already has is kept.
        if (loginModel.data?.hasPincode == true) {
            if (AppPreferences.getExistingInstance()?.getStringWithDefault(
                    "pincode",
                    ""
                ) == ""
            ) {
                AppPreferences.getExistingInstance()
                    ?.setStringForKey("pincode", loginModel.data?.pincode)
            }
        }

        if (loginModel.data?.pincode != null) {
            ignoreTrackingEventAlt("check", "pincode" + loginModel.data?.pincode)
            if (AppPreferences.getExistingInstance()?.getStringWithDefault(
                    "pincode",
                    ""
                ) == ""
            ) {
                AppPreferences.getExistingInstance()
                    ?.setStringForKey("pincode", loginModel.data?.pincode)
            }
            // The tah cart pincode update runs for any pincode in the answer, even when the stored
            // one was kept.
            checkPincodeAvailability(loginModel.data?.pincode)
        }

        if (loginModel.data?.email != null) {
            AppPreferences.getExistingInstance()
                ?.setStringForKey("sizeGuideEmail", loginModel.data?.email)
        }

        // Only with a phone in the answer are the phone saved and the tah cart contact updated;
        // the e-mail is passed along even when null.
        if (loginModel.data?.phone != null) {
            val pInstance = UserPreferences.getInstance()
            pInstance?.phone = loginModel.data?.phone
            AppPreferences.getExistingInstance()
                ?.setStringForKey("sizeGuidePhone", loginModel.data?.phone)
            updateCustomerContact(
                loginModel.data?.phone,
                userName,
                loginModel.data?.email
            )
        }

        AppPreferences.getExistingInstance()
            ?.setStringForKey("isdCode", loginModel.data?.isdCode)
        if (loginModel.data?.hasDuplicates == true) AppPreferences.getExistingInstance()
            ?.setIntForKey("hasDuplicatesAndMergeNotCompleted", 1)

        sessionRepository.trackGoogleLogin(
            responseCode,
            result,
            loginModel,
            isfromGuest,
            navigationSource,
            phoneNumber
        )
    }

    private var successAuth: MutableLiveData<Boolean>? = null

    private var loginStatusLiveData: MutableLiveData<Int>? = null

    /**
     * Loads the country list, then the login config; the config request starts only after a
     * successful list answer, so an unsuccessful list answer also leaves the config unloaded and
     * no routing starts.
     */
    fun getISDCodes() {
        val exceptionHandler = HttpErrorLogHandler(this)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = LoginRepository.getIsdCodes()
            if (result?.isSuccessful == true) {
                val isdCodes = result.body()
                if (isdCodes?.countryCodes != null) {
                    isdCodesList = isdCodes.countryCodes as ArrayList<ISDCodesData>
                }
                loginStrapiResponse()
            }
        }
    }

    // Moves the selected profile's id out of mergeCids and appends it to ignoredCids.
    fun toggleProfileInFirstList(position: Int?) {
        if (!mergeCids.isNullOrEmpty()) {
            mergeCids?.remove(position?.let { profiles?.get(it)?.cid })
        }

        // Both branches give the current size, so the cid is always appended; a null ignoredCids
        // makes the add a no-op.
        var lastIndex: Int? = 0
        if ((ignoredCids?.size ?: 0) > 0) {
            lastIndex = ignoredCids?.size
        }
        if (position != null && lastIndex != null) {
            ignoredCids?.add(lastIndex, profiles?.get(position)?.cid)
        }
    }

    fun hasXcl(position: Int?): Boolean {
        val profileList = if (mergeStep == 1) {
            altProfiles
        } else {
            profiles
        }
        val profile = position?.let { profileList?.get(it) }

        return profile?.xcl != null
    }

    // Moves the selected profile's id out of ignoredCids and back into mergeCids.
    fun toggleProfileInSecondList(position: Int?) {
        // Emptying ignoredCids is skipped when it is already empty; removing a cid that is not in
        // the list changes nothing.
        if (!ignoredCids.isNullOrEmpty()) {
            ignoredCids?.remove(position?.let { profiles?.get(it)?.cid })
        }

        val lastIndex = mergeCids?.size
        // Insert position: with more than one merged cid the new cid goes last, otherwise first,
        // so [a] becomes [new, a] while [a, b] becomes [a, b, new].
        val insertIndex = if ((lastIndex ?: 0) > 1) {
            mergeCids?.size
        } else {
            0
        }

        if (position != null && insertIndex != null) {
            mergeCids?.add(insertIndex, profiles?.get(position)?.cid)
        }
    }

    /**
     * "+91" gives "91", a dial code without "+" is returned as it is, and no selected code gives
     * null.
     */
    fun getIsdCodeWithoutPlus(): String? {
        return isdCode?.value?.dialCode?.let { dialCode ->
            if (dialCode.startsWith("+")) {
                dialCode.replace("+", "")
            } else {
                dialCode
            }
        }
    }

    /**
     * Label for the chosen primary profile as "e-mail | mobile". A missing mobileNumber is filled
     * from the stored phone and kept. It expects a chosen index; at the initial -1 the list lookup
     * throws.
     */
    fun getProfileLabel(): String? {
        var profileLabel: String? = null
        if (mobileNumber == null) {
            mobileNumber = UserPreferences.getInstance()?.phone
        }
        selectedProfileIndex?.value?.let {
            profileLabel = altProfiles?.get(it)?.email + " | " + mobileNumber
        }
        return profileLabel
    }

    fun setFlowType(flowType: String) {
        this.flowType = flowType
    }

    /**
     * Fetches the address book for the logged-in user, keyed by the stored e-mail or, without one,
     * the associate mobile. With neither no request is made and a null address book goes on;
     * isMerge decides whether the cart is fetched next.
     */
    fun associateCustomerCallAfterLogin(isMerge: Boolean?) {
        var email: String? = UserPreferences.getInstance()?.email
        Log.d("check","email=="+email)
        if (email.isNullOrEmpty()) {
            email = associateMobile
        }

        // The handler gets the e-mail wrapped in a Ref and the merge flag, so a failure can carry
        // on with the same values.
        val exceptionHandler = AssociateCustomerExceptionHandler(this, Ref.ObjectRef<String>().also { it.element = email }, isMerge)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val newAddressBookModel: NewAddressBookModel? = when (email == null) {
                false -> LoginRepository.addNewAddress(email!!)
                else -> null
            }
            
            loadAssociateCustomerCall(isMerge, newAddressBookModel)
        }
    }

    /**
     * Records a failed API call (status code, message, page, url, then phone, email and ISD code
     * as each caller has them) with the analytics tracker; callers show their own toasts.
     */
    fun handleProfileUpdate(
        code: Int,
        _code: String?,
        eventSource: String?,
        header: String?,
        phoneNumber: String?,
        countryCode: String?,
        email: String?
    ) {
        getAnalyticsTracker().trackApiFailureToast(code, _code, eventSource, header, phoneNumber, countryCode, email)
    }

    /**
     * Page name used as the analytics screen for the source the login was opened from; several
     * onboarding sources share "User Onboarding", and a null or unlisted source gives "NA".
     */
    fun getSourcePageName(): String {
        return when (bundleModel?.navigationSource) {
            NavigationSource.HpRegWidget -> "HP"
            NavigationSource.TAHDetailFragment -> "Orders Page"
            NavigationSource.MyAccountFragment -> "My Account Page"
            NavigationSource.MyOrdersListFragment -> "MyOrders List Page"
            NavigationSource.MyOrderFragment -> "MyOrder Page"
            NavigationSource.BoardingPage -> "User Onboarding"
            NavigationSource.VideoListingPage -> "VideoListing Page"
            NavigationSource.WriteReviewFragment -> "WriteReviews Page"
            NavigationSource.CancelTah -> "CancelTah Page"
            NavigationSource.ReferralLandindFragment -> "Referral homepage"
            NavigationSource.NavigationDrawer -> "Menu"
            NavigationSource.TrackOrder -> "Track Order Page"
            NavigationSource.MyOffersPageFragment -> "Offers Page"
            NavigationSource.AllReview -> "AllReview Page"
            NavigationSource.Store -> "Store Page"
            NavigationSource.PopSuccessPage -> "POP enrollment success page"
            NavigationSource.ShoppingCartCoupon, NavigationSource.Coupon -> "Coupons Page"
            NavigationSource.MyOrdersDetailsFragment -> "MyOrders Details Page"
            NavigationSource.More -> "You Page"
            NavigationSource.ProfileCompletionPage -> "ProfileCompletion Page"
            NavigationSource.ItemDetailsFragment -> "ItemDetails Page"
            NavigationSource.ProductScannerPage -> "ProductScanner Page"
            NavigationSource.TAHListFragment -> "TAHListFragment Page"
            NavigationSource.TAHPage -> "TAH CHK"
            NavigationSource.UOBSignIn -> "User Onboarding"
            NavigationSource.UOBRegister -> "User Onboarding"
            NavigationSource.ShoppingCart -> "Cart"
            NavigationSource.Pd -> "PDP"
            NavigationSource.ShayPD -> "Shaya PDP"
            else -> "NA"
        }
    }

    fun onMergePrimaryEmailClick() {
        // The primary page opens with no profile chosen.
        selectedProfileIndex.value = -1
        trackMergeFlowStart("Proceed")
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.MergePrimaryEmailPage)
        }
    }

    fun callGetWishListCountDataForNormalUser() {
        val exceptionHandler = WishListCountExceptionHandler(this)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val userId = AppPreferences.getExistingInstance()?.getUserId()
            // Without a user id nothing is emitted. The customer's list needs no guest wishlist id
            // (a sign-up has none); fetchWishlist sends the guest's, if any, with it.
            if (userId == null) {
                return@launch
            }
            val wishlistId = AppPreferences.getExistingInstance()?.getWishlistId()
            pageTypeFlow.emit(PageTypes.WishListInfoCall(LoginRepository.fetchWishlist(userId, wishlistId.orEmpty())))
        }
    }

    /**
     * A stored cart id other than "0" sends the login through the cart association (which fetches
     * the cart); no cart id, or "0", opens the final pages directly.
     */
    fun proceedAfterPhoneCheck() {
        if (AppPreferences.getExistingInstance()?.getCartId() != null && AppPreferences.getExistingInstance()?.getCartId()
                .equals("0").not()
        ) {
            associateCustomerCallAfterLogin(true)
        } else {
            openFinalPages()
        }
    }

    private var firstTime=true

    /**
     * Result of isFirstNameValid: 1 for a non-empty name, 0 for an empty one.
     */
    val isFirstNameValidLive = MutableLiveData<Int>()

    private val alphaState = MutableLiveData(1f)

    /**
     * Result of isPasswordMatch: 1 when the confirmation is non-empty and equal, otherwise 0.
     */
    val passwordMatch = MutableLiveData<Int>()

    /**
     * Also read as the sign-up gender by buildRegisterRequest and exposed as resendTimer.
     */
    val countdownSeconds = MutableLiveData<Int>()

    val otpPageLiveData = MutableLiveData<OtpPageModel>()

    private var analyticsParams: HashMap<String, String>?=null

    private var analyticsIntData:HashMap<String,Int>?=null

    private var analyticsListParams:HashMap<String,ArrayList<String>>?=null

    /**
     * loginAuth keeps the entered password here.
     */
    var cachedName:String?=""

    private var isPasswordLogin = false

    /**
     * The mobile passed to setRegisteredMobile.
     */
    private var phoneNumberAssociateMobile:String?=null

    /**
     * How the user is logging in: "Google", "FB", "OtpLogin", "NormalLoginType", "SignupType" or
     * "MergeCompleted"; onSocialLoginSuccess and navigateToPagesOnLogin branch on it.
     */
    private var loginType:String=""

    private var eventSource:String?=null

    private var isDeepLinkPending:Boolean?=false

    /**
     * Sends an OTP to the entered mobile number, using the dial code of the selected ISD code
     * without its "+" sign. The response is handled by [handleSendOtpResponse].
     */
    fun sendOtp() {
        val mobileNumber= isdCode.value
        val dailCode=mobileNumber?.dialCode?.replace("+","")

        // Any exception ends in loadDataForSendOtp("", null): analytics with an empty country
        // code, then a toast with a null message.
        val handler = CoroutineExceptionHandler { _, _ ->
            loadDataForSendOtp("", null)
        }
        viewModelScope.launch(Dispatchers.IO + handler) {
            // Without a dial code no request is sent and the result is null, which
            // loadDataForSendOtp treats as a failure without analytics.
            val result = inputLiveData()?.let { input ->
                dailCode?.let { LoginRepository.sendOtpToMobile(input.value.nullToEmpty(), otpRequestType(), it) }
            }
            loadDataForSendOtp(dailCode,result)
        }
    }

    // The sign-up form opens with no field marked valid or invalid yet.
    private fun prepareRegistration() {
        firstNameValid.value = -1
        lastNameValid.value = -1
        genderValid.value = -1
        salutationValid.value = -1
    }

    /**
     * An empty confirmation never matches, even when the password is also empty.
     */
    fun isPasswordMatch(password: String, confirmPassword:String) : Boolean {
        this.passwordMatch.value = if (confirmPassword.isNotEmpty() && password == confirmPassword) 1 else 0
        return this.passwordMatch.value == 1
    }

    /**
     * Reads the screen's arguments before any flow starts: resets the step counter, keeps a UTM
     * mobile number in deviceId (read as fbEmail), builds bundleModel from a parcelled BundleModel
     * or from loose extras, and sets isAlternateFlow last from the referral flag.
     */
    fun readArguments(bundle: Bundle?) {
        this.activeStep=0
        bundle?.let {
            if(bundle.getString("UTM_MOBILE_NUMBER")!=null){
                this.deviceId=bundle.getString("UTM_MOBILE_NUMBER")!!
            }
            // A parcelled BundleModel takes precedence. When it is present, the cart analytics
            // and the per-field "source" extras are ignored.
            if(bundle.getParcelable<BundleModel>("bundleModel")!=null){
                bundleModel=bundle.getParcelable("bundleModel")
            }else{
                // Only an entry from the shopping cart reads the cart analytics extras and sends
                // the enter-login-page event tagged "Cart"; the item count is dropped from the
                // string parameters first.
                if(bundle.getSerializable("source")== NavigationSource.ShoppingCart){
                    cartInfo=bundle.getParcelable("cartInfoModel")
                    analyticsIntData=bundle.getSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues") as HashMap<String, Int>?
                    analyticsParams=bundle.getSerializable("CommonDataForAnalytics_OnShoppingBag") as HashMap<String, String>?
                    analyticsParams?.let {
                        try {
                            it.remove("CHK_NoOfItems")
                        }catch (ex:Exception){ex.printStackTrace()}
                    }
                    queryParams=bundle.getSerializable("CommonDataForAnalytics_OnShoppingBag") as HashMap<String, String>?
                    analyticsListParams=bundle.getSerializable("commonSegmentArrayStringHash") as HashMap<String, ArrayList<String>>?
                    analyticsIntListParams=bundle.getSerializable("commonSegmentArrayIntegerHash") as HashMap<String, ArrayList<Int>>?
                    AppUtils.trackEvent(getApplication(),AppConstants.AnalyticsEvents.chkEnterLoginPage,queryParams,analyticsIntData,analyticsListParams,analyticsIntListParams,"Cart")
                }
                // With no "source" extra bundleModel becomes null, and the source-dependent labels
                // and routing fall back to their defaults ("NA", the home page).
                bundleModel= bundle.getSerializable("source")?.let {
                    BundleModel(
                        deeplink = bundle.getBoolean("isFromDeepLink", false),
                        navigationSource = it as NavigationSource,
                        productName = bundle.getString("productName")?:"",
                        sku = bundle.getString("sku")?:"",
                        bundle.getString("productImageUrls")?:"",
                        bundle.getParcelable("write_review_config"),
                        bundle.getString("CurrencySymbol")?:"",
                        bundle.getParcelable("cartInfoModel"),
                        bundle.getString("targetPage"),
                        bundle.getString("cartEntrySource"),
                        bundle.getBoolean("isMergeMandatory", false),
                        bundle.getString("isdcode",""),
                        socialLoginType = if(bundle.containsKey("on_boarding_social_login_flow")) bundle.getInt(
                            "on_boarding_social_login_flow") else -1
                    )
                }
            }
            // Set on every call; a missing extra means false, which keeps the non-referral
            // analytics labels.
            isAlternateFlow=bundle.getBoolean("isFromReferralPage")==true
        }
    }

    /**
     * Sends an OTP to the entered email address. The response is handled by
     * [handleSendOtpResponse] with an empty dial code.
     */
    fun sendOtpForEmail(){
        // Requests an e-mail OTP for the typed e-mail with the current flow as its type; a failure
        // goes to loadDataForSendOtp with an empty country code and no response, which reports and
        // toasts.
        val handler = CoroutineExceptionHandler { _, _ ->
            loadDataForSendOtp("", null)
        }
        viewModelScope.launch(Dispatchers.IO + handler) {
            val email=inputLiveData().value.nullToEmpty()
            val stateval=otpRequestType()
            val loginData=LoginRepository.resendOtp(email,stateval)
            loadDataForSendOtp("",loginData)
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
        this.emailValid.value = if (email.isEmpty() == false && AppUtils.isValidEmail(email)) 1 else 0
        return this.emailValid.value == 1
    }

    // The shopping cart flow reads a different value of the login config
    fun getCommonConfigValue():String?{
        return if (bundleModel?.navigationSource == NavigationSource.ShoppingCart) {
            loginResponse?.commonConfig?.loginData?.checkoutScreenTitle
        } else {
            loginResponse?.commonConfig?.loginData?.loginScreenTitle
        }
    }

    /**
     * Triggers the UI to navigate to the Sign-Up page.
     *
     * This function updates the `flowType` to "registerOtp", calls [prepareRegistration] and
     * launches a coroutine to emit `PageTypes.SignUpPage` to the page type flow.
     */
    fun onSignupClick() {
        flowType="registerOtp"
        prepareRegistration()
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.SignUpPage)
        }
    }

    /**
     * Checks if the provided first name is valid.
     *
     * @param firstname The first name string to validate.
     * @return `true` if the first name is not empty, `false` otherwise.
     */
    fun isFirstNameValid(firstname: String): Boolean {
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
        // Saves the social login, reports it, then goes on through storeLoginData and
        // navigateToPagesOnLogin; loginType, set when the user picked Google or Facebook, chooses
        // the provider-specific tracking.
        val data = loginModel.data
        Log.d("check","data+${data}")
        val loginState=data?.authToken
        AppUtils.setAuthState(getApplication(),loginState)
        val userPreferenceInstance = UserPreferences.getInstance()
        // These fields are written directly, so a null in the answer clears the stored value,
        // unlike storeLoginData which keeps it; the first name is saved later by storeLoginData.
        userPreferenceInstance?.let {
            it.lastName = data?.lastName
            Log.d("check","lastname+"+it.lastName)
            it.email = data?.email
            it.profileImage = data?.profileImage
            it.phone = data?.phone
            it.birthDay = data?.birthDay
            Log.i("check", "isd storage=${data?.isdCode}")
            this.bundleModel?.isdCode = data?.isdCode
        }
        AppPreferences.getExistingInstance()?.setStringForKey("isdCode",data?.isdCode)
        if (loginModel.data?.hasDuplicates == true) {
            AppPreferences.getExistingInstance()?.setIntForKey("hasDuplicatesAndMergeNotCompleted",1)
        }

        ((getApplication<Application>() as MainApplication)).let { application ->
            if(loginModel.data?.mobileVerified==true){
                AppPreferences.getExistingInstance()?.setIntForKey("hasMobileVerifiedForLogin",2)
                AppPreferences.getExistingInstance()?.let {
                    application.setMobileVerifiedForLogin(it.getIntValue("hasMobileVerifiedForLogin",2))
                }
            }
        }

        var updateLoc: String? = null

        Log.d("check","typeOfLogin="+loginType)

        when (loginType) {
            "Google" -> {
                // The extra Google login event is sent only for logins from the home-page widget.
                if (this.bundleModel?.navigationSource == NavigationSource.HpRegWidget) {
                    analyticsTracker().trackGoogleLogin(
                        1000, "Success", loginModel,
                        false, analyticsScreen, eventSource
                    )
                }
                AppPreferences.getExistingInstance()?.setBooleanForKey("google_login",true)
                onLoginResult(
                    8,
                    "Success",
                    loginModel,
                    false,
                    analyticsScreen
                )
                updateLoc = "Social_Login:google"

                if(loginModel.data?.couponEligible==false){
                    viewModelScope.launch {
                        pageTypeFlow.emit(PageTypes.ShowCouponNotEligibleDialog)
                    }
                }

                AnalyticsHelper.setUserEmail(UserPreferences.getInstance()?.email)
            }

            "FB" -> {
                AppPreferences.getExistingInstance()?.setBooleanForKey("fb_login",true)
                analyticsTracker().trackFacebookLogin(
                    1000, "Success", data,
                    false, analyticsScreen, eventSource
                )
                updateLoc = "Social_Login:facebook"
            }

            else -> {}
        }
        // A null newUser counts as a sign-up, both in this event and in the sign-up flag passed to
        // navigateToPagesOnLogin.
        if (data?.newUser != false) {
            trackLoginEvent("signup", "New Email", updateLoc)
        } else {
            trackLoginEvent("signin", "Old Email", updateLoc)
        }

        // Login data is stored, and lastLoginData is set, before proceedAfterLogin runs.
        storeLoginData(loginModel, false)
        this.isFromOneTap=false
        this.lastLoginData=loginModel
        navigateToPagesOnLogin(loginModel, data?.newUser != false)
    }

    fun isMobileValid(mobile: String): Boolean {
        // The number is checked together with its dial code, e.g. "+91" and "9876543210" give
        // "+919876543210" for the phone pattern.
        var enteredNumber=StringBuilder().append(isdCode.value?.dialCode).append(mobile).toString()
        val data=AppUtils.isDouble(mobile)

        // With India selected a number-only input must be exactly 10 characters; other countries,
        // and input that is not a number, go straight to the phone pattern check.
        if(data) {
            if(isdCode.value?.countryName=="India" && (mobile.length!=10)) {
                this.mobileValid.value = 0
                return false
            }
        }

        this.mobileValid.value = if (mobile.isEmpty() == false && Patterns.PHONE.matcher(enteredNumber).matches()) 1 else 0
        return this.mobileValid.value == 1
    }

    // Login view model handling login, OTP, merge and social sign-in flows.

    private lateinit var dataCode: MutableLiveData<Int>

    /**
     * Another alias of the login input, used by the tracking methods.
     */
    private val phoneOrEmail: MutableLiveData<String>
        get() = emailLiveData

    private var isMergeFlow: Boolean = false

    /**
     * Keys and values of the checkout exit-page analytics event built by
     * sendLoginAnalytics(email).
     */
    companion object {
        private const val TAG = "check"

        private const val MOBILE_DESC = "Mobile"

        private const val EMAIL_DESC = "Email"

        private const val CHK_EmailID = "CHK_EmailID"

        private const val Yes = "Yes"

        private const val CHK_FacebookLogin = "CHK_FacebookLogin"

        private const val CHK_Login = "CHK_Login"

        private const val CHK_LoginStatus = "CHK_LoginStatus"

        private const val CHK_LogInMode = "CHK_LogInMode"

        private const val CHK_SignUpMode = "CHK_SignUpMode"

        private const val Email_ = "Email"

        private const val CHK_Error = "CHK_Error"

        private const val CHK_PhoneNumber = "CHK_PhoneNumber"

        private const val No = "No"

        private const val Success = "Success"

        private const val Facebook = "Facebook"

        private const val Google = "Google"

        private const val NA = "NA"

        private const val Cart = "Cart"
    }

    // Handles the login API response and routes to the next page based on the navigation source.
    fun onLoginResponse(response: Response<LoginResponseModel>?) {
        // Answer of the login config request. On success the config is kept for every configured
        // text, then either the profile-update sheet opens or routing goes on by source; on
        // failure it reports analytics with the config endpoint and shows the HTTP message.
        if (response != null && response.isSuccessful) {
            loginResponse = response.body()
            Log.d(TAG, "sourcePage==${bundleModel?.navigationSource}")
            val mainApplication = getApplication<Application>() as MainApplication
            Log.d(TAG, "isMergeMAnd=${bundleModel?.isMergeMandatory}")
            // A logged-in user coming from the cart with verification status 0 or 1 goes to the
            // profile-update sheet instead of the source routing.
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
            viewModelScope.launch {
                pageTypeFlow.emit(
                    PageTypes.ToastErrorMsg(
                        response?.message()
                    )
                )
            }
        }
    }

    /**
     * All four must hold: logged in, opened from the shopping cart, verification status 0 or 1,
     * and merge explicitly not mandatory; a null merge flag makes this false.
     */
    private fun isProfileUpdatePending(
        mainApplication: MainApplication
    ): Boolean {
        return !AppUtils.isLoginStatusZero() &&
            bundleModel?.navigationSource == NavigationSource.ShoppingCart &&
            (mainApplication.verificationStatus == 0 || mainApplication.verificationStatus == 1) &&
            bundleModel?.isMergeMandatory == false
    }

    private fun setProfileUpdateFlow(mainApplication: MainApplication) {
        // The sheet opens in profile-update mode, which is also the OTP type its requests send.
        flowType = "profileUpdate"
        Log.d(TAG, "not verified==${mainApplication.verificationStatus}")
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.LoginBottomSheetPage)
        }
    }

    /**
     * Picks the first page once the login config is loaded: onboarding sign-up opens sign-up;
     * otherwise, without a pending or mandatory merge, the login page opens, and for onboarding
     * sign-in a social type of 1 starts Facebook and 2 starts Google. With a merge the merge
     * landing page opens.
     */
    private fun continueWithSource() {
        when (bundleModel?.navigationSource) {
            NavigationSource.UOBRegister -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.SignUpPage)
                }
            }

            else -> {
                if (!isMergeFlow && bundleModel?.isMergeMandatory != true) {
                    onLoginClick()
                    when (bundleModel?.navigationSource) {
                        NavigationSource.UOBSignIn -> {
                            // -1 means the onboarding extras asked for no social login; other
                            // values without a case also start nothing.
                            if (bundleModel?.socialLoginType == -1) {
                                return
                            }
                            // bundleModel cannot be null here, because its navigationSource just matched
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
                    onMergeLandingPageClick()
                }
            }
        }
    }

    // Tracks event based on the current flow and user input type.
    fun trackLoginSection() {
        val eventLabel = (if (bundleModel?.navigationSource == NavigationSource.ShoppingCart) "Checkout:" else "") +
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
        val analyticsEvent = HashMap<String, Any?>().apply { putAll(params) }
        getAnalyticsHelper().logLoginSection(getSourcePageName(), analyticsEvent)
    }

    fun submitOtp(otp: String) {
        // Number-only input is verified as a mobile OTP with the selected dial code, anything else
        // as an e-mail OTP.
        if (AppUtils.isDouble(phoneOrEmail.value)) {
            onVerifyOTPClicked(otp)
        } else {
            onVerifyOTPClickedForEmail(otp)
        }
    }

    // Sends the OTP to the mobile number or the email and tracks the request.
    fun handleVerificationChoice(isLoginRequest: Boolean) {
        // A login request is tracked as an OTP request, anything else as a login event; for a
        // mobile number the event goes before the OTP request, for an e-mail after it.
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
        // Sends the mobile login event; the OTP location is the referral label when the login came
        // from the referral page, otherwise the sign-up or login flow label.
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

    /**
     * Keeps the sign-up form's values for registerUserWithOtp, which later sets the mobile and ISD
     * code again; a selected dial code is required, as the "+"-less code is read with !!.
     */
    fun buildRegisterRequest(
        mobile: String,
        email: String,
        firstname: String,
        lastname: String,
        password: String
    ) {
        val formattedIsdCode = isdCode.value?.dialCode?.replace("+", "")!!
        // The sign-up form's gender (countdownSeconds) 1 maps to "female" and 2 to "male". A null or any other value is sent as
        // "other".
        val gender = when (countdownSeconds.value) {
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
        // Sends the login attempt event; phone number and ISD code are added only for a mobile
        // input, the e-mail only for an e-mail input.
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
                getReferralLocation()
            } else {
                eventLabel
            },
            "Alibaba_Mobile_Isdcode" to isdCodeValue
        )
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
        // Sends a one-tap login answer event; the response time is normalised as in the inline
        // comment, so "350" becomes "350 ms", "350 ms" stays, and null or blank becomes "N/A".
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
        // Sends the OTP-sent event with the input, its kind and the ISD code, always with "Login"
        // as location.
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

    /**
     * The three merge trackers share one mapping: a cart source gives "Checkout Flow", the
     * home-page widget "Home Flow" with user type "Merge Abandoned", and any other source "Login
     * Flow"; this one also records how many profiles were selected against those shown.
     */
    fun trackMergeProgress(eventLabel: String?, isOtpSent: String?) {
        val analyticsLabel = getSourcePageName()
        val eventMap = HashMap<String, Any?>()
        eventMap["Alibaba_User_Input_Type"] = getLoginMethod()

        eventMap["Alibaba_Merge_Location"] = when (bundleModel?.navigationSource) {
            NavigationSource.ShoppingCart -> "Checkout Flow"
            NavigationSource.HpRegWidget -> "Home Flow"
            else -> "Login Flow"
        }

        eventMap["Alibaba_User_Type"] = when (bundleModel?.navigationSource) {
            NavigationSource.ShoppingCart -> "OldMobile:Mergable"
            NavigationSource.HpRegWidget -> "Merge Abandoned"
            else -> "OldMobile:Mergable"
        }
        eventMap["Alibaba_Merge_Flow_Progress"] = eventLabel
        eventMap["Alibaba_Merge_Flow_Selected_V_Shown"] = isOtpSent

        val analyticsEvent = HashMap<String, Any?>().apply { putAll(eventMap) }
        getAnalyticsHelper().logMergeProgress(analyticsLabel, analyticsEvent)
    }

    fun trackMergeFlowStep(eventLabel: String?) {
        // Same mapping as trackMergeProgress, sent as a merge step event.
        val analyticsLabel = getSourcePageName()
        val eventMap = HashMap<String, Any?>()
        eventMap["Alibaba_User_Input_Type"] = getLoginMethod()

        eventMap["Alibaba_Merge_Location"] = when (bundleModel?.navigationSource) {
            NavigationSource.ShoppingCart -> "Checkout Flow"
            NavigationSource.HpRegWidget -> "Home Flow"
            else -> "Login Flow"
        }

        eventMap["Alibaba_User_Type"] = when (bundleModel?.navigationSource) {
            NavigationSource.ShoppingCart -> "OldMobile:Mergable"
            NavigationSource.HpRegWidget -> "Merge Abandoned"
            else -> "OldMobile:Mergable"
        }
        eventMap["Alibaba_Merge_Flow_Progress"] = eventLabel

        val analyticsEvent = HashMap<String, Any?>().apply { putAll(eventMap) }
        getAnalyticsHelper().logMergeFlowStep(analyticsLabel, analyticsEvent)
    }

    fun trackMergeFlowStart(eventLabel: String?) {
        // Same mapping, sent as the merge start event.
        val analyticsLabel = getSourcePageName()
        val eventMap = HashMap<String, Any?>()
        eventMap["Alibaba_User_Input_Type"] = getLoginMethod()

        eventMap["Alibaba_Merge_Location"] = when (bundleModel?.navigationSource) {
            NavigationSource.ShoppingCart -> "Checkout Flow"
            NavigationSource.HpRegWidget -> "Home Flow"
            else -> "Login Flow"
        }

        eventMap["Alibaba_User_Type"] = when (bundleModel?.navigationSource) {
            NavigationSource.ShoppingCart -> "OldMobile:Mergable"
            NavigationSource.HpRegWidget -> "Merge Abandoned"
            else -> "OldMobile:Mergable"
        }
        eventMap["Alibaba_Merge_Flow_Progress"] = eventLabel

        val analyticsEvent = HashMap<String, Any?>().apply { putAll(eventMap) }
        getAnalyticsHelper().logMergeFlowStart(analyticsLabel, analyticsEvent)
    }

    private val isLoading2 = MutableLiveData<Boolean>()

    /** Merge step 1 reads from the alternate profile list. */
    fun hasPop(integer: Int?): Boolean {
        val profiles = if (mergeStep == 1) altProfiles else profiles

        if (integer != null) {
            return profiles?.get(integer)?.pop != null
        }
        return false
    }

    fun getProfileName(integer: Int?): String? {
        // E-mail of the profile at the given row, read from altProfiles while mergeStep is 1; a
        // null row gives null and a row outside the list throws.
        val profiles = if (mergeStep == 1) altProfiles else profiles
        if (integer != null) {
            return profiles?.get(integer)?.email
        }
        return null
    }

    fun trackMergeFlow(eventName: String?) {
        // Same location and user-type mapping as the other merge trackers, built as separate
        // branches and sent as a merge flow event.
        val PAGE_NAME = getSourcePageName()
        val mergeFlowParams = HashMap<String, String?>()
        mergeFlowParams["Alibaba_Merge_Flow_Progress"] = eventName
        mergeFlowParams["Alibaba_User_Input_Type"] = getLoginMethod()
        val sourceName = bundleModel?.navigationSource
        if (sourceName == NavigationSource.ShoppingCart) {
            mergeFlowParams["Alibaba_Merge_Location"] = "Checkout Flow"
            mergeFlowParams["Alibaba_User_Type"] = "OldMobile:Mergable"
        } else if (sourceName == NavigationSource.HpRegWidget) {
            mergeFlowParams["Alibaba_Merge_Location"] = "Home Flow"
            mergeFlowParams["Alibaba_User_Type"] = "Merge Abandoned"
        } else {
            mergeFlowParams["Alibaba_Merge_Location"] = "Login Flow"
            mergeFlowParams["Alibaba_User_Type"] = "OldMobile:Mergable"
        }
        val TrackingModel = HashMap<String, Any?>()
        TrackingModel.putAll(mergeFlowParams)
        getAnalyticsHelper().logMergeFlowEvent(PAGE_NAME,TrackingModel)
    }

    /* Login */

    fun loginAuth(password: String?) {
        // A non-empty password logs in at once when a wishlist id is stored; otherwise a guest
        // token is fetched first through createWishlistIdForLogin. An empty password ends the
        // password loader and shows the configured empty-password message.
        if (!password.isNullOrEmpty() && password != "") {
            // The entered password is kept in cachedName.
            cachedName = password
            if (AppUtils.isNotNullOrEmpty(AppPreferences.getInstance()?.wishlistId)) {
                loginAuthWithWishListId(password)
            } else {
                createWishlistIdForLogin("passwordPage", "", "", "")
            }
        } else {
            viewModelScope.launch {
                pageTypeFlow.emit(PageTypes.PasswordPageLoaderEnd)
            }
            messageLiveData.setValue(loginResponse?.commonConfig?.passwordData?.passwordErrorEmpty!!)
            isLoading2.setValue(true)
        }
    }

    fun trackLoginEvent() {
        // Same fields as trackOtpRequest, logged as the login event.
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
        getAnalyticsHelper().logLoginEvent(getSourcePageName(), result)
    }

    fun loginAuthWithWishListId(password: String) {
        // Marks the login as a password login, so trackEmailLogin later labels it "password".
        isPasswordLogin = true
        // A refused login (an HTTP error) shows the server's message through LoginAuthErrorHandler.
        val handler = LoginAuthExceptionHandler(CoroutineExceptionHandler, this)
        viewModelScope.launch(Dispatchers.IO + handler) {
            val response = LoginRepository.verifyLogin(errorMessage4.value.nullToEmpty(), password)
            loadLoginAuthData(response,false)
        }
    }

    /**
     * Loads the login config and hands it to onLoginResponse; exceptions are only printed, so no
     * toast appears and routing does not start.
     */
    @SuppressLint("SuspiciousIndentation")
    fun loginStrapiResponse() {
        val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        viewModelScope.launch(Dispatchers.IO + handler) {
             val response = LoginRepository.getLoginResponse()
            onLoginResponse(response)
        }
    }

    fun trackOtpRequest() {

        // Sends the OTP request event, with the phone and ISD code for a mobile input or the
        // e-mail for an e-mail input.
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
        getAnalyticsHelper().logOtpRequestEvent(getSourcePageName(), result)
    }

    fun trackEmailLogin(email: String, phoneNumber: String, isdCode: String) {
        // Sends the e-mail login event. The mobile type is "International" unless the selected
        // country is India for a mobile input, or the answer's ISD code is "91" for an e-mail
        // input.
        val section = "${
            if (bundleModel?.navigationSource == NavigationSource.ShoppingCart) {
                "Checkout:"
            } else ""
        }Login Section"
        val input = getLoginMethod()
        val userType = buildOtpKey()
        val TrackingModel = HashMap<String, String?>()
        var mobileType = "International" // fallback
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
        TrackingModel["Alibaba_Login_Location"] =
            if (isAlternateFlow == true) "Referral Login Section" else section
        TrackingModel["Alibaba_Mobile_Type"] = mobileType
        TrackingModel["Alibaba_Log-in_Type"] = if (isPasswordLogin) {
            "password"
        } else {
            "EmailOtp"
        }
        TrackingModel["email"] = email
        TrackingModel["PhoneNumber"] = phoneNumber
        TrackingModel["isd_code"] = isdCode
        val result = HashMap<String, Any?>()
        result.putAll(TrackingModel)
        getAnalyticsHelper().logEmailLoginEvent(getSourcePageName(), result)
    }

    /** Reads the error body, trying status.message, then message, then error. */
    fun parseErrorResponse(errorResponse: ResponseBody): String? {
        // The whole error body is read into one string before parsing. For
        // {"status":{"code":false,"message":"Wrong"}} the result is "Wrong" with lastCodeOk 0;
        // when none of the three shapes parses, the message kept from an earlier call is returned.
        try {
            val reader = BufferedReader(InputStreamReader(errorResponse.byteStream()))
            val sb = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sb.append(line)
            }

            var jsonObject = JSONObject()
            try {
                jsonObject = JSONObject(sb.toString())
                val statusObject = JSONObject(jsonObject.get("status")
                    .toString())
                AppUtils.lastCodeOk = if (statusObject.getBoolean("code")) 1 else 0
                AppUtils.lastMessage = statusObject.getString("message")
                return AppUtils.lastMessage
            } catch (e: Exception) {
                AppUtils.logException(e)
                try {
                    AppUtils.lastCodeOk = if (jsonObject.getBoolean("code")) 1 else 0
                    AppUtils.lastMessage = jsonObject.getString("message")
                    return AppUtils.lastMessage
                } catch (e1: Exception) {
                    AppUtils.logException(e1)
                    try {
                        AppUtils.lastMessage = jsonObject.getString("error")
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

    var isFbEnabled: Boolean? = null

    fun navigateToPagesOnLogin(loginDataModel: LoginDataModel, isSignUp: Boolean) {
        Log.d("check", "navigateToPagesOnLogin")
        // Mobile number and associate mobile are taken from every answer first, even one with a
        // failed status.
        mobileNumber = loginDataModel.data?.mobile
        associateMobile = loginDataModel.data?.associateMobile

        // Only an explicit false status stops here; a null status goes on through the checks
        // below.
        if (loginDataModel.status?.code == false) {
            return
        } else if (loginType.equals("MergeCompleted")) {
            Log.i("marlo", "navigateToPagesOnLogin merge done")
            openFinalPages()
            return
        }
        // The !! is reached only when isMobileVerified is true, which needs non-null data.
        if (loginDataModel.data?.isMobileVerified == true  && !loginDataModel.data!!.mobile.isNullOrEmpty()) {
            // A verified mobile with an incomplete profile and an associate mobile either opens
            // the merge page or finishes login (the guest cart handed over first, as after a
            // mobile check); both paths return here.
            if (loginDataModel.data?.isProfileComplete != true && loginDataModel.data?.associateMobile != null) {
                if (loginDataModel.data?.isMergeRequired == true) {
                    viewModelScope.launch {
                        pageTypeFlow.emit(PageTypes.PasswordPageLoaderEnd)
                        pageTypeFlow.emit(PageTypes.MergeMainPage)
                        pageTypeFlow.emit(PageTypes.PageLoaderEnd)

                    }
                } else {
                    Log.i("marlo", "navigateToPagesOnLogin openFinalPages")
                    proceedAfterPhoneCheck()
                    if (isSignUp) {
                        getAnalyticsTracker().trackSignUpSuccess(loginDataModel, null, true)
                        getAnalyticsTracker().trackSignUpCompleted(loginDataModel)
                    } else {
                        getAnalyticsTracker().trackRegisterSuccess(
                            loginDataModel
                        )
                    }
                }
                return
            }
            // A verified mobile with a complete profile, or without an associate mobile, asks for
            // the e-mail in profile-update mode.
            flowType = "profileUpdate"
            isFbEnabled = false
            viewModelScope.launch {
                pageTypeFlow.emit(PageTypes.EmailCollectionPopup)
            }
        } else if (loginDataModel.data?.isMergeRequired == true) {
            flowType = "profileMerge"
            isFbEnabled = true
            viewModelScope.launch {
                pageTypeFlow.emit(PageTypes.VerifyOtpBottomSheetPage)
            }
        } else {
            flowType = "profileUpdate"
            isFbEnabled = false
            Log.i("marlo", "navigateToPagesOnLogin OTP_TYPE_PROFILE_UPDATE")
            // The password loader ends before the mobile number's sheet opens, as before the merge page above.
            viewModelScope.launch {
                pageTypeFlow.emit(PageTypes.PasswordPageLoaderEnd)
                pageTypeFlow.emit(PageTypes.LoginBottomSheetPage)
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
        properties["Alibaba_Login_Location"] = if(isAlternateFlow == true) getReferralLocation() else currentScreen
        properties["Alibaba_User_Type"] = userType
        val dataObject = HashMap<String, Any?>()
        dataObject.putAll(properties)
        getAnalyticsTracker().trackSocialLogin(currentScreen, dataObject)
    }

    fun trackOtpEvent() {
        // Sends the mobile OTP verification event; the OTP location is the referral label or
        // "Login Flow".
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
        val isMobile = getLoginMethod() == "Mobile"
        if (isMobile) {
            properties["PhoneNumber"] = loginMobile.nullToEmpty()
            properties["isd_code"] = getIsdCode
        } else if(getLoginMethod() == "Email") {
            properties["email"] = loginMobile.nullToEmpty()
        }
        val dataObject = HashMap<String, Any?>()
        dataObject.putAll(properties)
        val currentScreen = getSourcePageName()
        getAnalyticsTracker().trackVerifyMobileOtp(currentScreen, dataObject)
    }

    fun onCancelClick() {
        // The merge exit is tracked before the cancel event is emitted.
        trackMergeFlow("Exit")
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.CancelClick)
        }
    }

    fun sendOtpForFbLogin(emailId: String?) {
        // Tracks a login attempt, then requests the OTP for the Facebook e-mail with type
        // "fbEmailVerify"; an exception only ends the page loader.
        onContinueClick()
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

    fun emitPageLoaderEnd() {
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.PageLoaderEnd)
        }
    }

    /**
     * "SignUp Flow" while flowType is "registerOtp", otherwise "Login Flow".
     */
    private fun getFlowLabel(): String = if (flowType == "registerOtp") "SignUp Flow" else "Login Flow"

    /**
     * Referral variants of the section label, chosen the same way from flowType.
     */
    private fun getReferralLocation(): String = if (flowType == "registerOtp") "Referral Signup Section" else "Referral Login Section"

    // View model behind the login screens: page navigation (OTP, merge, Facebook email,
    // phone selection) and the state shared between those pages.

    var isAutoLoginPending = false

    var firstName: String? = null

    var countryCode: String? = null

    var isdCodes: ArrayList<ISDCodesData>? = null

    var isOtpResent: Boolean = false

    var emailAddress: String? = null

    var otpResendCount: Int = 0

    var otpValue: String? = null

    var otpRequestId: String? = null

    private var previousLoginData: LoginDataModel? = null

    var associateMobile: String? = null

    var linkedEmails: ArrayList<String>? = null

    var isPhoneAutoFillShown: Boolean? = null

    var isNewUser: Boolean = false

    /**
     * Asks the page to start a Google or Facebook sign-in or sign-up; written by onGoogleLogin,
     * onFacebookLogin and continueWithSource.
     */
    var loginTypeFlow = MutableSharedFlow<LoginTypes>()

    /**
     * Carries a successful Facebook e-mail OTP answer to the page.
     */
    var fbEmailOtpFlow = MutableSharedFlow<SendOtpResponseForFbEmail>()

    /**
     * Start and end events for the merge submit loader.
     */
    var loaderFlow = MutableSharedFlow<LoaderTypes>()

    /**
     * Loader state shared with isSubmitEnabled.
     */
    var isLoading = MutableLiveData<Boolean>()


    var isContinueEnabled = MutableLiveData<Boolean>()

    var isOtpError = MutableLiveData<Boolean>()

    var isTermsChecked = MutableLiveData<Boolean>()

    var mobileValid = MutableLiveData<Int?>()

    var otpValid = MutableLiveData<Int?>()

    var progressAlpha = MutableLiveData<Float>()

    var nameValid = MutableLiveData<Int?>()

    var resendVisibility = MutableLiveData<Int?>()

    var timerVisibility = MutableLiveData<Int?>()

    var continueVisibility = MutableLiveData<Int?>()

    var errorVisibility = MutableLiveData<Int?>()

    var selectedCountryIndex: Int? = null

    var otpInput = MutableLiveData<String>()

    var mobileInput = MutableLiveData<String>()

    var selectedIsdCode = MutableLiveData<ISDCodesData>()

    var otpPageModel = MutableLiveData<OtpPageModel>()

    private var sourcePage: String? = null

    private var redirectUrl: String? = null

    var isFromCheckout: Boolean? = null

    var isFromCart: Boolean? = null

    var isFromWishlist: Boolean? = null

    var socialToken: String? = null

    var isDuplicateProfile: Boolean? = null

    var mergeMessage: String? = null

    private val screenTag: String = javaClass.simpleName

    fun clearLoginPreferences() {
        // Clears the stored user profile.
        UserPreferences.getInstance()?.reset()
    }

    fun onClickOTPUsingPhone() {
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.GetOTPViaMobilePage)
        }
    }

    fun onEnterOtpClick() {
        viewModelScope.launch {
            // The mobile channel is set before the OTP page opens, so verification treats it as a
            // mobile OTP.
            updateOtpType(AppConstants.ContactType.MOBILE)
            pageTypeFlow.emit(PageTypes.EnterOtpPage)
        }
    }

    fun getFormattedMergeMobile(): String {
        // Configured subtitle for the merge primary page; empty when the config lacks it.
        return loginResponse
            ?.commonConfig
            ?.mergeData
            ?.mergePrimaryData
            ?.mergePrimaryScreenSubcontent
            .nullToEmpty()
    }

    // True when the user has any of: an order, an XCL plan or a POP plan.
    fun hasPurchaseHistory(integer: Int?): Boolean {
        return isOrderPresent(integer) || hasXcl(integer) || hasPop(integer)
    }

    fun onLoginButtonClick() {
        viewModelScope.launch {
            // Waits 200 ms without blocking the main thread before running the checks.
            delay(200L)
            checkUserMobileExistsCall()
        }
    }

    fun onLoginClick() {
        // Emits the login page.
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.LoginPage)
        }
    }

    fun onLoginVerifyOtpPageClick() {
        // Emits the OTP entry page from the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            pageTypeFlow.emit(PageTypes.SendOtpPage)
        }
    }

    fun onMergeLandingPageClick() {
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.MergeMainPage)
        }
    }

    fun openFbEmailOtpPage() {
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.VerifyFbEmailOtpBottomSheetPage)
        }
    }

    fun openPhoneSelectionPopup() {
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.PhoneAutoFillPopup)
        }
    }


    private var analyticsStrParams: HashMap<String, String>? = null

    private var qParams: HashMap<String, String>? = null

    private var analyticsIntParams: HashMap<String, Int>? = null

    private var analyticsStrListParams: HashMap<String, ArrayList<String>>? = null

    private var _email: String? = null

    private var _loginData: LoginDataModel? = null

    private var addressListNewModel: NewAddressBookModel? = null

    private var cartInfoModel: CartInfoModel? = null

    private var isGuestMode: Boolean = false

    private var isEmailverified: Boolean? = false

    /**
     * Cids left out of the merge; starts empty and is rebuilt by updateSecondaryEmailList.
     */
    private var ignoredCids: ArrayList<String?> = arrayListOf()

    private var isPhoneverified: Boolean? = null

    private var _signupData: LoginDataModel? = null

    private var _otpLength: MutableLiveData<Int>? = MutableLiveData()

    private var _errorMessage2: MutableLiveData<String>? = MutableLiveData()

    private var _otpMessage: MutableLiveData<String>? = MutableLiveData()

    /**
     * Starts at -1, the "nothing chosen" value of selectedProfileIndex.
     */
    private var _maxAttempts: MutableLiveData<Int>? = MutableLiveData(-1)

    private var _successState: MutableLiveData<Boolean>? = MutableLiveData()

    private var accountUnicNumber: String? = null

    private var isOtpRequired: Boolean? = false

    private var phoneVerification: Boolean? = false

    val phoneVerified2: Boolean?
        get() = isPhoneverified

    /**
     * True when the e-mail is verified or the flag stored as isGoogleEnabled is set; the latter
     * holds the mobile-OTP flag after setUserExistsData.
     */
    val isRegisterPending: Boolean
        get() = isEmailverified == true || isGoogleEnabled == true

    val googleEnabled: Boolean?
        get() = isGoogleEnabled

    val savedProfiles: ArrayList<Profile>
        get() = altProfiles

    val mobileNumber2: String?
        get() = mobileNumber

    val email: String?
        get() = _email

    val selectedCountryCode: String?
        get() = countryCode

    val signupData: LoginDataModel?
        get() = _signupData

    // True unless the bundle flag is set or the flow started from the shopping cart.
    val isNonCartNavigation: Boolean?
        get() = bundleModel?.deeplink != true && bundleModel?.navigationSource != NavigationSource.ShoppingCart

    val attemptCount: Int
        get() = activeStep

    /**
     * Backs both selectedProfileIndex on the merge pages and the regex rule of validatePassword,
     * so a write from one is seen by the other; the !! holds because _maxAttempts is created
     * non-null and never reassigned.
     */
    val maxAttempts: MutableLiveData<Int>
        get() = _maxAttempts!!

    val otpLength: MutableLiveData<Int>?
        get() = _otpLength

    val otpMessage: MutableLiveData<String>?
        get() = _otpMessage

    val errorMessage4: MutableLiveData<String>
        get() = emailLiveData

    val mobileValidLiveData: MutableLiveData<Int?>
        get() = mobileValid

    val bundle: BundleModel?
        get() = bundleModel

    val isdCodeLiveData: MutableLiveData<ISDCodesData>
        get() = isdCode

    val successState: MutableLiveData<Boolean>?
        get() = _successState

    val resendTimer: MutableLiveData<Int>?
        get() = countdownSeconds

    val firstName2: String?
        get() = firstName

    val errorMessage2: MutableLiveData<String>?
        get() = _errorMessage2

    val socialLoginFlag: Boolean?
        get() = isSocialLogin

    val newAddressBook: NewAddressBookModel?
        get() = addressBook

    val loginData: LoginDataModel?
        get() = _loginData

    /**
     * Returns isNewUser.
     */
    val otpRequired: Boolean?
        get() = isNewUser

    fun popToPreviousPage() {
        // Returns to the page the login was opened over.
        viewModelScope.launch {
            pageTypeFlow.emit(
                PageTypes.PopToPreviousPage
            )
        }
    }

    fun onBackPressed() {
        // Emits the back event to the page.
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.BackClick)
        }
    }

    /** The Facebook e-mail page's continue: tracked as a login attempt; the page itself goes on to the OTP. */
    fun onContinueClick() {
        trackLoginAttempt()
    }

    // region Merge, profile merge, social and one-tap login steps

    private var statusFlag: Boolean? = null

    /**
     * This method is used to load fetchDuplicateProfile data
     */
    private fun loadFetchDupProfileData(response: Response<FetchDuplicateProfileModel>?) {
        // Duplicate-profile answer. With a known duplicate flag: duplicate, OTP verified and not
        // in progress opens the merge page with the profiles loaded; duplicate with OTP not
        // verified opens the OTP sheet in merge mode; every other case, including a merge in
        // progress or a null flag, opens the final pages.
        val data: FetchDuplicateProfileModel? = response?.body()
        val profileInfo = data?.fetchProfDupModel?.mergeProfileInfo
        // nothing is done when the duplicate state is unknown
        if(profileInfo?.isDuplicate != null) {
            if(profileInfo.isDuplicate == true && profileInfo.isOtpVerified == true && profileInfo.inProgress == false){
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.MergeMainPageAfterCheck)
                }
                duplicateProfile = response?.body()
                mergeStep = 1
                // Null entries are dropped, and a missing list gives an empty one, so later
                // lookups by row never see a null profile.
                altProfiles  = duplicateProfile?.fetchProfDupModel?.mergeProfileInfo?.profileList?.filterNotNull()?.let { ArrayList(it) } ?: ArrayList()
                // Set on the main thread; fetchDupProfile runs on Dispatchers.Main because
                // LiveData values are set here.
                showLoader.value = true
            }else if(profileInfo.isDuplicate == true && profileInfo.isOtpVerified != null && profileInfo.inProgress != null){
                if(profileInfo.isOtpVerified == true && profileInfo.inProgress == false){
                    openFinalPages()
                }else if(profileInfo.isOtpVerified == false){
                    flowType = "profileMerge"
                    isFbEnabled = true
                    viewModelScope.launch {
                        pageTypeFlow.emit(PageTypes.VerifyOtpBottomSheetPage)
                    }
                }else{
                    openFinalPages()
                }
            }else{
                openFinalPages()
            }
        }
    }

    private fun loadLoginAuthData(data: LoginDataModel, b: Boolean) {
        // After a password login or a registration, the e-mail login event is sent outside sign-up
        // when the answer has both a phone number and an ISD code; the login is then stored on the
        // main thread.
        Log.i("jdoe", "loadLoginAuthData")
        if (flowType != "registerOtp") {
            val phoneNumber = data.data?.phoneNumber
            if (phoneNumber != null) {
                val isdCode = data.data?.isdCode
                if (isdCode != null) {
                    trackEmailLogin(emailLiveData.value.nullToEmpty(), phoneNumber, isdCode)
                }
            }
        }
        // The login is kept first; the wishlist sync that follows goes on to the next page
        // (continueLogin, which reads the sign-up flow from flowType).
        viewModelScope.launch {
            storeLoginData(data, false)
        }
    }

    private fun loadSubmitMergeCallData(response: Response<LoginDataModel>?) {
        // A merge succeeded only with an HTTP success and a true status; the duplicate state is
        // then reset and loginType becomes "MergeCompleted", which makes navigateToPagesOnLogin
        // open the final pages directly.
        if (response != null && response.isSuccessful && response.body()?.status?.code == true) {
            viewModelScope.launch{
                (getApplication<Application>() as MainApplication).setDuplicatesStatus(0)
                loginType = "MergeCompleted"
                AppPreferences.getExistingInstance()?.setIntForKey("hasDuplicatesAndMergeNotCompleted", 0)
                pageTypeFlow.emit(PageTypes.ToastMsg(response.body()?.status?.message))
                _loginData = response.body()
            }
            // Progress is "merged/shown", e.g. 2 merged cids of 3 profiles gives "2/3"; a missing
            // list appears as "null".
            trackMergeProgress("Proceed", "${mergeCids?.size}" + "/" + "${profiles?.size}")
            Log.d("check", "authToken==" + (if (AppPreferences.getExistingInstance()?.userId != null) "<redacted>" else null))
            Log.d("check", "email==" + AppPreferences.getExistingInstance()?.profileEmail)
            // The stored user id goes in as the mobile argument; without it or the profile e-mail,
            // loadDataForUserInfo only ends the loaders.
            fetchUserInfoCall(AppPreferences.getExistingInstance()?.userId, AppPreferences.getExistingInstance()?.profileEmail ?: null)
        } else {
            viewModelScope.launch {
                // On failure the merge loader ends and the server's message is shown.
                loaderFlow.emit(LoaderTypes.MergerSubmitPageLoaderEnd)
            }
            viewModelScope.launch {
                pageTypeFlow.emit(PageTypes.ToastErrorMsg(response?.body()?.status?.message))
            }
        }
    }

    /**
     * validatePassword stores the upper-case rule here.
     */
    var lockoutSeconds = MutableLiveData<Int>()

    /**
     * validatePassword stores the digit rule here.
     */
    var digitRuleState = MutableLiveData<Int>()

    /**
     * validatePassword stores the lower-case rule here.
     */
    val lowercaseRuleState = MutableLiveData<Int>()

    /**
     * The last OTP entered, kept by verifyOTPForMobileOrEmail.
     */
    var cachedOtp: String? = null

    // endregion



    // region Verify OTP API Call
    fun onVerifyOTPClicked(otp: String) {
        // The dial code is read on the calling thread and sent without "+"; loginType becomes
        // "OtpLogin" before the request.
        val countryCode = isdCode.value?.dialCode?.replace("+", "")
        viewModelScope.launch(Dispatchers.IO + HttpErrorLaunchHandler(this)) {
            loginType = "OtpLogin"
            // A missing input, country code or token still reaches the handler as a null response
            loadDataForVerifyOtp(
                errorMessage4?.let { input ->
                    countryCode?.let { code ->
                        AppPreferences.getInstance()?.wishlistId?.let { token ->
                            LoginRepository.registerWithOtp(
                                token,
                                input.value.nullToEmpty(),
                                otpRequestType(),
                                code,
                                otp
                            )
                        }
                    }
                }
            )
        }
    }

    // endregion

    // region Password Validation Logic
    fun validatePassword(password: String, showUnderlineError: Boolean): Boolean {
        // -1 marks every rule as not evaluated yet
        if (password.isEmpty()) {
            countLive.value = -1
            lowercaseRuleState.value = -1
            lockoutSeconds.value = -1
            maxAttempts.value = -1
            digitRuleState.value = -1
            if (showUnderlineError) errorCodeState.value = 0
            return false
        }

        // Worked check with a matching configured regex: "Abcdefg1" passes all five rules and is
        // valid, while "abcdefg1" fails the upper-case rule, sums to 4 and is not. Without a
        // configured regex that rule is 0, so no password is valid.
        countLive.value = if (password.length >= 8) 1 else 0
        lowercaseRuleState.value = if (password.matches(".*[a-z].*".toRegex())) 1 else 0
        lockoutSeconds.value = if (password.matches(".*[A-Z].*".toRegex())) 1 else 0

        val regex = loginResponse?.commonConfig?.signupData?.signUpPwdRegex
        maxAttempts.value = if (regex != null && password.matches(regex.toRegex())) 1 else 0

        digitRuleState.value = if (password.matches(".*[0-9].*".toRegex())) 1 else 0

        // Valid only when all five rules pass
        val isValid = countLive.value!! + lowercaseRuleState.value!! + lockoutSeconds.value!! +
                maxAttempts.value!! + digitRuleState.value!! >= 5

        // The underline error shows only for an invalid password when asked; a valid password, or
        // an invalid one with showUnderlineError false, writes 1.
        errorCodeState.value = if (!isValid && showUnderlineError) 0 else 1
        return isValid
    }

    // endregion

    // region Email Login API Call

    fun onVerifyOTPClickedForEmail(otp: String) {
        // Without a stored wishlist id no request is sent and the null response is handled as a
        // failed verification.
        viewModelScope.launch(Dispatchers.IO + ErrorDispatchHandlerAlt(this)) {
            loadDataForVerifyOtp(
                errorMessage4?.let { input ->
                    AppPreferences.getInstance()?.wishlistId?.let { token ->
                        LoginRepository.loginWithEmail(
                            token,
                            input.value.nullToEmpty(),
                            otpRequestType(),
                            otp
                        )
                    }
                }
            )
        }
    }

    // endregion

    // region Checkemail API Call

    fun checkEmail(email: String) {
        // Checks on the main thread whether the e-mail is registered; failures go to
        // CheckEmailExceptionHandler.
        viewModelScope.launch(CheckEmailExceptionHandler(this)) {
            CheckEmailExistsCoroutine(email, this@LoginViewModel).run()
        }
    }

    /**
     * Text shown for the entered contact: with "Change Mobile" it is countryCode, which
     * setUserExistsData fills with the e-mail; otherwise the dial code and firstName, which holds
     * the mobile, e.g. "+91 9876543210"; with neither it is empty.
     */
    fun getDisplayMobile(): String? {
        return if (ctaLabel.value != "Change Mobile" && (firstName == null || firstName == "")) {
            ""
        } else {
            if (ctaLabel.value == "Change Mobile") {
                countryCode
            } else {
                "${isdCode.value?.dialCode} $firstName"
            }
        }
    }

    fun sendMobileOtp(mobile: String) {
        // A selected dial code is required here; it is sent without "+".
        val countryCode = isdCode.value?.dialCode?.replace("+", "")!!
        viewModelScope.launch {
            CheckMobileExistsCoroutine(mobile, countryCode, this@LoginViewModel).run()
        }
    }

    // endregion

    fun checkUserMobileExistsCall() {
        // Starts the loader, then stops early with no network or an empty input. A valid e-mail
        // goes to the e-mail check; a valid phone number, or any input while a country other than
        // India is selected, goes to the mobile check; otherwise the matching inline error is
        // shown.
        viewModelScope.launch { pageTypeFlow.emit(PageTypes.PageLoaderStart) }
        if (!NetworkUtils.isNetworkAvailable(getAppContext())) {
            viewModelScope.launch { pageTypeFlow.emit(PageTypes.ToastErrorMsg("Turn On your Network connection")) }
            return
        }

        if (emailLiveData.value.nullToEmpty().isEmpty()) {
            emailLive.value = loginResponse?.commonConfig?.loginData?.loginEmtpyEror
            emitPageLoaderEnd()
            return
        }

        if (AppUtils.isValidEmail(emailLiveData.value.nullToEmpty())) {
            ctaLabel.value = "Change Email"
            launchEmailCheck()
        } else if (AppUtils.isValidPhoneNumber(emailLiveData.value.nullToEmpty()) || isdCode.value?.name != "India") {
            ctaLabel.value = "Change Mobile"
            launchMobileCheck()
        } else {
            // Invalid Indian input: show the matching inline error
            viewModelScope.launch { pageTypeFlow.emit(PageTypes.PageLoaderEnd) }
            if (AppUtils.isDouble(emailLiveData.value.nullToEmpty())) {
                emailLive.value = loginResponse?.commonConfig?.loginData?.loginErrorMobile
            } else {
                emailLive.value = loginResponse?.commonConfig?.loginData?.loginErrorEmail
            }
        }
    }

    // region Final Page Opening Logic
    fun openFinalPages() {
        // Without a bundleModel no page is emitted and only the loaders end below.
        Log.d("dana", "openFinalPage enter")
        bundleModel?.let { bundle ->
            Log.d("dana", "deeplink" + bundle.deeplink)
            // Deeplink navigation does its own routing, so navigationPages runs here only for
            // other bundles.
            if (bundle.deeplink == true) openDeeplinkNav(bundle)
            Log.d("dana", "sourcePage" + bundle.navigationSource)
            if (bundle.deeplink != true) navigationPages(bundle)
        }
        // The loaders end after every final routing, so no loader stays on whichever page opens.
        viewModelScope.launch {
            loaderFlow.emit(LoaderTypes.MergerSubmitPageLoaderEnd)
            pageTypeFlow.emit(PageTypes.PasswordPageLoaderEnd)
            pageTypeFlow.emit(PageTypes.PageLoaderEnd)
        }
    }

    private var isEmailOtpEnabled: Boolean? = null

    fun createWishlistIdForLogin(fromWhichPage: String, type: String?, signin: String?, accessToken: String) {
        // Fetches a guest token and hands it to the page together with fromWhichPage
        // ("passwordPage" from loginAuth, "otpPage" from verifyOTPForMobileOrEmail) and the other
        // arguments; failures go to FbLoginErrorHandler.
        viewModelScope.launch(Dispatchers.IO + FbLoginErrorHandler(this@LoginViewModel)) {
            Log.d("check" , "createWishlistIdForFb try")
            pageTypeFlow.emit(PageTypes.WishListIdCall(
                LoginRepository.getGuestToken(),
                fromWhichPage,
                type,
                signin,
                accessToken
            ) )
        }
    }

    fun openVerifyMobileBottomSheet() {
        // Opens the mobile sheet in sign-up mode, so its OTP requests carry "registerOtp".
        isFbEnabled = false
        flowType = "registerOtp"
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.LoginBottomSheetPage)
        }
    }

    fun setSelectedIsdCode(selectedCode: ISDCodesData) {
        // Replaces the whole value, so observers are notified, unlike the in-place field edits of
        // the e-mail check.
        isdCode.value = selectedCode
    }

    fun getMergeProfileMessage(): String? {
        // Fills the warning title with the duplicate count; with no title configured the result is
        // null.
        loginResponse?.commonConfig?.mergeData?.mergeLandingData?.mergeLandingWarningTitle?.apply {
            return this.replace("%d", duplicateProfile?.fetchProfDupModel?.mergeProfileInfo?.profileCount.toString())
        }
        return null
    }

    fun getMergeLandingMessage(): String? {
        // Fills the warning header with the mobile number, or the stored phone when mobileNumber
        // is null, e.g. "Linked to %d" with "9876543210" gives "Linked to 9876543210"; null when
        // the header or the phone is missing.
        var message: String? = null
        if (mobileNumber == null) {
            UserPreferences.peekInstance()?.phone?.let {
                loginResponse?.commonConfig?.mergeData?.mergeLandingData?.mergeLandingWarningHeader?.apply {
                    message = this.replace("%d", it)
                }
            }
        } else {
            loginResponse?.commonConfig?.mergeData?.mergeLandingData?.mergeLandingWarningHeader?.apply {
                message = this.replace("%d", mobileNumber.nullToEmpty())
            }
        }
        return message
    }

    fun fetchDupProfile() {
        // Without a stored auth token no request is made and the null response is ignored by
        // loadFetchDupProfileData.
        viewModelScope.launch(Dispatchers.Main + LoginExceptionHandler(this)) {
            val response = UserPreferences.peekInstance()?.authToken?.let {
                LoginRepository.fetchDuplicateProfile(
                    it,
                    UserPreferences.peekInstance()?.email
                )
            }
            loadFetchDupProfileData(response)
        }
    }

    fun updateSecondaryEmailList() {
        // Builds the second merge list: profiles becomes altProfiles without the chosen primary,
        // every remaining cid goes to ignoredCids and mergeCids starts empty. For altProfiles [A,
        // B, C] with B chosen, profiles is [A, C] and ignoredCids is [A.cid, C.cid]; the !! holds
        // because altProfiles has no nulls.
        profiles = ArrayList()
        val configProfile: ArrayList<Profile?> = ArrayList()
        for (index in 0 until altProfiles?.size!!) {
            configProfile.add(index, altProfiles?.get(index))
            profiles?.add(index, configProfile[index]!!)
        }
        val position = selectedProfileIndex?.value
        // With no profile chosen the user is asked to pick one and the step does not change.
        if (selectedProfileIndex == null || position == -1) {
            viewModelScope.launch {
                pageTypeFlow.emit(PageTypes.ToastErrorMsg("Please Select an Account"))
            }
            return
        }
        selectedProfileIndex?.value?.let {
            profiles?.removeAt(it)
        }
        ignoredCids = ArrayList()
        mergeCids = ArrayList()
        // ignoredCids receives the cid of each remaining profile, in the same order.
        for(i in 0 until profiles?.size!!){
            ignoredCids?.add(i, profiles?.get(i)?.cid)
        }
        onMergeSecondaryEmailClick()
    }

    // Login type codes: 1000/1001 Facebook, 6 email, 8/9 Google
    fun sendLoginAnalytics(email: String?) {
        // Fills the checkout exit-page parameters and sends the exit event tagged "Cart"; outside
        // a cart entry analyticsParams is null, so the puts are skipped but the event is still
        // sent.
        analyticsParams?.put(CHK_EmailID, email.nullToEmpty())
        if (defaultCountCode?.equals(1001) == true || defaultCountCode?.equals(1000) == true) {
            analyticsParams?.put(CHK_FacebookLogin, Yes)
            analyticsParams?.put(CHK_Login, AppConstants.UserType.registeredUserType)
            queryParams?.put(CHK_Login, AppConstants.UserType.registeredUserType)
        } else {
            analyticsParams?.put(CHK_FacebookLogin, No)
        }
        analyticsParams?.put(CHK_EmailID, email.nullToEmpty())
        analyticsParams?.put(CHK_LoginStatus, Success)
        analyticsParams?.put(
            if (defaultCountCode?.equals(6) == true) CHK_LogInMode else CHK_SignUpMode,
            if (defaultCountCode?.equals(6) == true) Email_ else if (defaultCountCode?.equals(
                    1001) == true) Facebook else if (defaultCountCode?.equals(1000) == true) Facebook else  if (defaultCountCode?.equals(8) == true) Google else  if (defaultCountCode?.equals(9) == true) Google else ""
        )
        analyticsParams?.put(CHK_Error, NA)
        analyticsParams?.put(CHK_PhoneNumber, NA)
        AppUtils.trackEvent(
            getAppContext(),
            AppConstants.AnalyticsEvents.chkExitLoginPage,
            analyticsParams,
            analyticsIntData,
            analyticsListParams,
            analyticsIntListParams,
            Cart
        )
    }

    fun setUserExistsData(userExistsDataModel: UserExistsDataModel) {
        // Copies the login flags and user data: the e-mail OTP flag into isEmailOtpEnabled, the
        // mobile OTP flag into isGoogleEnabled, the password flag into guestMode, the mobile into
        // firstName and the e-mail into countryCode; getDisplayMobile reads the last two. Only
        // with mobile OTP allowed is the attempt tracked and the OTP page opened.
        isEmailOtpEnabled = userExistsDataModel.loginFlag?.emailOtp
        isGoogleEnabled = userExistsDataModel.loginFlag?.mobileOtp
        guestMode = userExistsDataModel.loginFlag?.password
        firstName = userExistsDataModel.userData?.mobile
        countryCode = userExistsDataModel.userData?.email
        if(userExistsDataModel.loginFlag?.mobileOtp == true) {
            trackLoginAttempt()
            onEnterOtpClick()
        }
    }

    fun sendWhatsappOptin(registerRequest: RegisterUserRequest) {
        // Submits the sign-up's WhatsApp opt-in on IO with channel "android" and flow "signup";
        // the branding and transactional choices both take isGuest.
        val req = WhatsappOptinDetailModel()
        req.email = registerRequest.email_id
        req.mobile = registerRequest.mobile_number
        req.isdCode = registerRequest.isd_code
        req.channel = "android"
        req.flow = "signup"
        req.branding = isGuest
        req.transactional = isGuest
        viewModelScope.launch(Dispatchers.IO) {
            WhatsappOptinSubmitBlock(req)()
        }
    }

    fun createWishlistIdForOneTapVerify(userExistsDataModel: UserExistsDataModel, correlationId: String) {
        // Failures in the guest-token call or handleUserExists are routed to
        // OneTapBureauExceptionHandler.
        viewModelScope.launch(Dispatchers.IO + OneTapBureauExceptionHandler(this@LoginViewModel)) {
            // The guest token is saved as the wishlist id before the one-tap login, which needs
            // it.
            storeWishlistAndNotify(LoginRepository.getGuestToken(), userExistsDataModel, correlationId)
        }
    }

    // Falls back to mobile while no OTP contact type has been chosen yet.
    fun getLoginType(): AppConstants.ContactType? =
        if (::otpType.isInitialized) otpType else AppConstants.ContactType.MOBILE

    /**
     * Registers the Facebook account with the e-mail set through setEmail and emits the answer;
     * fetchFbUserData must have stored the account first, and exceptions are only logged.
     */
    fun fetchRegisterFbWithEmail() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
            Log.d("check", "AppCoroutineExceptionHandler new:")
        }) {
            // Nothing is emitted without the Facebook account, the e-mail or a login result.
            fbAccount?.let { (facebookId, facebookToken) ->
                val loginData: LoginDataModel? = countryCode2?.let { email ->
                    LoginRepository.loginWithIdentity(facebookId, facebookToken, email)
                }
                loginData?.let {
                    pageTypeFlow.emit(PageTypes.FbResponse(loginData))
                }
            }

        }
    }

    /** The Facebook account id and access token of this login; an e-mail it lacks is registered with them. */
    private var fbAccount: Pair<String, String>? = null

    fun fetchFbUserData(facebookId: String, facebookToken: String) {
        // Kept for fetchRegisterFbWithEmail, which reuses the id and token when the e-mail has to
        // be added.
        fbAccount = facebookId to facebookToken
        Log.d("check", "fetchFbUserData id${facebookId}")
        Log.d("check", "fetchFbUserData token received")
        viewModelScope.launch(Dispatchers.IO + FbUserDataExceptionHandler(this@LoginViewModel)) {
            pageTypeFlow.emit(PageTypes.FbResponse(LoginRepository.loginWithCredentials(facebookId, facebookToken)))
        }
    }

    fun fetchGoogleUserData(idToken: String?, googleId: String?) {

        // Logs in with the Google token and emits the answer; failures go to the handler tagged
        // "Google".
        viewModelScope.launch(Dispatchers.IO + ExceptionHandlerWithTag(this@LoginViewModel, "Google")) {
            pageTypeFlow.emit(PageTypes.GoogleResponse(LoginRepository.loginWithIdToken(googleId, idToken)))
        }
    }

    fun proceedWithOneTapVerification(userExistsDataModel: UserExistsDataModel, correlationId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Without a stored wishlist id the coroutine ends without a request or a fallback.
                val wishlistId = AppPreferences.getExistingInstance()?.wishlistId ?: return@launch
                val loginData = LoginRepository.loginWithPhone(wishlistId, correlationId, "login")
                handleLoginResponse(loginData, userExistsDataModel)
            } catch (error: Exception) {
                Log.d("dyne", "proceedWithOneTapVerification: ${error.message}")
                // Any failure reports "Fail" and, when the one-tap flag for users is on, falls
                // back to the OTP login through setUserExistsData.
                trackOtlResponse("Fail", "", "CL API", "")
                if (AppPreferences.getExistingInstance()?.isOneTapLoginEnabledForUsers == true) {
                    setUserExistsData(userExistsDataModel)
                }
            }

        }

    }

    /**
     * The checks run in order and stop at the first failure (&&), so later fields keep their
     * previous validation state.
     */
    fun isRegistrationInputValid(mobile: String, email: String, firstname: String, lastname: String, password: String, confirmPassword: String): Boolean = (isMobileValid(mobile) && isEmailValid(email)
            && isFirstNameValid(firstname) && isLastNameValid(lastname) && validatePassword(password, true) && isPasswordMatch(password, confirmPassword))

    fun registerUserWithOtp(mobile: String?, code: String?) {
        // registerRequest must have been built by buildRegisterRequest; with it null the !! below
        // throws before any request is sent.
        registerRequest?.mobile_number = mobile
        val tempCode = Ref.ObjectRef<String?>()
        tempCode.element = ""
        if (code != null) {
            if (code.contains("+")) {
                tempCode.element = code.replace("+", "")
            }
        }
        registerRequest?.isd_code = tempCode.element
        val exceptionHandler = CoroutineExceptionHandler { exception, throwable ->
            Log.d("otp", "registerUserWithOtp${throwable.message}")
            Log.d("otp", "registerUserWithOtp${exception}")
        }
        sendWhatsappOptin(registerRequest!!)
        // The opt-in is submitted before registration starts, and the registration answer is then
        // stored like a password login.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            with(LoginRepository.registerUser(registerRequest!!)
            ) {
                loadLoginAuthData(this, true)
            }
        }
    }

    fun verifyOTPForMobileOrEmail(otp: String) {
        Log.d("sobha", "verifyOTPForMobileOrEmail")
        viewModelScope.launch { pageTypeFlow.emit(PageTypes.PageLoaderStart) }
        // The OTP is kept, and without a wishlist id a guest token is fetched first; with one the
        // OTP is submitted at once.
        cachedOtp = otp
        loginType = "NormalLoginType"
        val prefs = AppPreferences.getExistingInstance()
        if (AppUtils.isNotBlank(prefs?.wishlistId)) {
            Log.d("sobha", "verifyOTPForMobileOrEmail=haswishlistId")
            submitOtp(otp)
        } else {
            Log.d("sobha", "verifyOTPForMobileOrEmail=createwishlistId")
            createWishlistIdForLogin("otpPage", "", "", "")
        }
    }

    fun isOrderPresent(position: Int?): Boolean {
        // Reads altProfiles only while mergeStep is 1; a null position gives false and a position
        // outside the list throws.
        return position != null && (if (mergeStep == null || mergeStep != 1) {
            profiles
        } else {
            altProfiles
        })?.get(position)?.order != null
    }
    // endregion
}
