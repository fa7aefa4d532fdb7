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

/**
 * Holds the login, registration and profile-merge state for the login screens and reports
 * navigation through pageTypeFlow.
 */
class LoginViewModel2(application: Application) : BaseViewModel2(application) {
    private var context: Context = application.applicationContext
    private var isSocialLogin: Boolean? = false
    private var sourceTag = ""

    private var loginTypeFlow: MutableSharedFlow<LoginTypes> = MutableSharedFlow()
    private var sendOtpResponseFlow: MutableSharedFlow<SendOtpResponseForFbEmail> = MutableSharedFlow()
    private var loginResponseFlow: MutableSharedFlow<LoginResponseModel> =
        MutableSharedFlow()
    /**
     * No replay or buffer is configured, so an emit while nothing is collecting is dropped; the
     * page must already be collecting before navigation events are sent.
     */
    var pageTypeFlow: MutableSharedFlow<PageTypes> = MutableSharedFlow()
    private var loaderFlow: MutableSharedFlow<LoaderTypes> = MutableSharedFlow()

    private var fetchDuplicateProfileModel: FetchDuplicateProfileModel? = null
    private var showLoader = MutableLiveData(false)
    private var loginType: String? = null
    private var encryptedData: String? = null
    private var flowType = ""
    private var emailOTPData: String? = null
    private var encryptedOTP: String? = null
    private var emailType: String? = null
    private var isdCodesList: ArrayList<ISDCodesData>? = null

    private var emailLive = MutableLiveData("").mirrorLiveData()
    private var isAddressFetched = MutableLiveData<Boolean>().mirrorLiveData()
    private var isOtpSent = MutableLiveData<Boolean>().mirrorLiveData()
    private var isOtpVerified = MutableLiveData<Boolean>().mirrorLiveData()
    private var loginData: LoginDataModel? = null

    private var statusCodeLive = MutableLiveData(-1)
    private var errorCodeState = MutableLiveData(-1)
    private var mobileValid = MutableLiveData(-1)
    private var emailValid = MutableLiveData(-1)
    private var countLive = MutableLiveData(-1)
    private var otpTextSize = MutableLiveData(16.0f)
    private var retryCount = MutableLiveData(3)
    var errorCodeLiveData = MutableLiveData(-1)
    private var firstNameValid = MutableLiveData(-1)
    private var lastNameValid = MutableLiveData(-1)
    private var otpValid = MutableLiveData(-1)
    private var genderValid = MutableLiveData(-1)
    private var salutationValid = MutableLiveData(-1)
    private var mergeStep: Int? = -1
    private var selectedProfileIndex = MutableLiveData(-1)

    private var messageLiveData = MutableLiveData("")
    private var errorCode = MutableLiveData<String>()
    private var ctaLabel = MutableLiveData("Change Email")
    private var firstName: String? = null
    private var associateMobile: String? = null
    private var altProfiles = ArrayList<Profile>()
    private var profiles: ArrayList<Profile>? = null
    private var emailLiveData = MutableLiveData("")
    private var lastName = MutableLiveData("")
    private var showEmailError = MutableLiveData(false)
    private var showMobileError = MutableLiveData(false)
    /**
     * Defaults to India with 10-digit numbers; the pattern requires exactly ten digits and rejects
     * a leading 0.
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
    private var otpPageLiveData = MutableLiveData<OtpPageModel?>().mirrorLiveData()
    private var viewType: String? = null
    private var loginMobile: String? = null
    private var countryD: String? = null
    private var primaryCid: String? = null

    private var emailList: ArrayList<String>? = null
    private var emailHistory: ArrayList<String>? = null
    private var errorMap: HashMap<String, String> = HashMap()
    private var bundleModel: BundleModel? = null
    private var cartInfo: CartInfoModel? = null
    private var deviceId = ""
    private var campaignId = ""
    private var mobileNumber: String = ""
    private var addressBook: NewAddressBookModel? = null
    private var isGuest: Boolean? = false
    private var autoFillEnabled: Boolean = false
    private var isNewUser: Boolean? = false
    private var isEmailVerified: Boolean? = false
    private var isFromOneTap: Boolean? = false
    private var isOldUser: Boolean? = false
    private var isFinalPageOpened: Boolean? = false
    private var activeStep = 0

    private var analyticsParams = hashMapOf<String, String>()
    private var hashMapEvents = HashMap<String, String>()
    private var analyticsIntData = hashMapOf<String, Int>()
    private var viewModelList: HashMap<String, ArrayList<String>> = HashMap()
    private var viewModelIntList: HashMap<String, ArrayList<Int>> = HashMap()
    private var defaultCountCode = "6"
    private var guestMode: Boolean? = false
    private var registerRequest: RegisterUserRequest? = null
    private var mergeLoginData: LoginDataModel? = null
    lateinit var otpType: AppConstants.ContactType
    private var otpCheck: Boolean? = false
    private var fbLoginData: LoginDataModel? = null
    private var fbLoginFlag: Boolean? = false
    private var isMobileVerified: Boolean? = false
    private var isGoogleEnabled: Boolean? = false
    private var isAlternateFlow: Boolean? = null
    var otpCountryCode = ""
    private var loginResponse: LoginResponseModel? = null
    private var showFacebookReLogin = false
    private var subscribeWhatsapp = false

    // Label for the navigation source the login was opened from
    private val analyticsScreen: String

    init {
        // Computed once during construction from whatever bundleModel holds at that moment; later
        // changes to bundleModel do not update this label.
        analyticsScreen = when (bundleModel?.source) {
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

    }

    private fun handleLoginResponse(
        loginResponseModel: LoginDataModel?,
        userExistsDataModel: UserExistsDataModel?
    ) {
        // A null status or code counts as failure, the same as false.
        if (loginResponseModel?.status?.code == true) {
            // Both branches report the response with the same source label, so every outcome is
            // tracked once.
            trackOtlResponse(
                loginResponseModel.data?.cid,
                "",
                "CL API",
                loginResponseModel.data?.orderId
            )

            val isVerified = AppPreferences.getExistingInstance()?.isOneTapLoginEnabledForUsers
            if (isVerified == true) {
                val app = getApplication<Application>() as MainApplication
                AppPreferences.getExistingInstance()?.let {
                    // The stored flag is handed to the application first and only then overwritten
                    // with 2, so the application receives the value from before this login.
                    app.setMobileVerifiedForLogin(it.getIntValue("hasMobileVerifiedForLogin", 2))
                }
                AppPreferences.getExistingInstance()
                    ?.setIntForKey("hasMobileVerifiedForLogin", 2)
                // Login data is stored only when one-tap login is enabled; otherwise a successful
                // response is only tracked.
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
                // A failed response applies the user-exists data only when one-tap login is
                // enabled.
                setUserExistsData(userExistsDataModel)
            }
        }
    }

    /**
     * Moves the merge flow to step 2 and opens the secondary-email page for the chosen profile.
     */
    private fun onMergeSecondaryEmailClick() {
        mergeStep = 2
        // CID of the currently selected profile
        primaryCid = selectedProfileIndex.value?.let { altProfiles[it].cid }
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.MergeSecondaryEmailPage)
        }
    }

    private fun buildOtpKey(): String {
        // For example, flowType "registerOtp" with login method "Email" gives "NewEmail", and any
        // other flowType gives "OldEmail".
        return if (flowType == "registerOtp") "New".plus(getLoginMethod().nullToEmpty()) else "Old".plus(getLoginMethod().nullToEmpty())
    }

    private fun storeWishlistAndNotify(
        wishlist: String,
        accountKitData: UserExistsDataModel,
        oneTapCid: String
    ) {
        val appPreferences = AppPreferences.getExistingInstance()
        // The wishlist id is saved before one-tap verification starts, so it is already stored
        // when that step runs.
        appPreferences?.setStringForKey("wishlistId", wishlist)
        proceedWithOneTapVerification(accountKitData, oneTapCid)
    }

    private fun buildSectionLabel(): String {
        // For example, the ShoppingCart source with flowType "registerOtp" gives "Checkout:SignUp
        // Section", and the NavigationDrawer source with another flowType gives "Login Section".
        val prefix = if (bundleModel?.source == NavigationSource.ShoppingCart) "Checkout:" else ""
        val section = if (flowType == "registerOtp") "SignUp Section" else "Login Section"
        return prefix + section
    }

    private fun openDeeplinkNav(model: BundleModel?) {
        // Refresh is switched off before any navigation is emitted.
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


        // Without a target page, navigationPages handles routing and the block below does nothing,
        // so nothing is emitted here.
        if (bundleModel?.targetPage == null) {
            navigationPages(model)
        }
        // Routing reads the field bundleModel; the model parameter only reaches navigationPages.
        bundleModel?.targetPage?.let {
            // Target pages are matched regardless of letter case
            val pageType = routingMappings.entries.firstOrNull { entry ->
                entry.key.toLowerCase() == it.toLowerCase()
            }?.value
            Log.d("jdoe", "targetPage" + pageType)

            viewModelScope.launch {
                // Unknown target pages fall back to the home page instead of emitting nothing.
                pageTypeFlow.emit(pageType ?: PageTypes.HomePageClick)
            }
        }
    }

    private fun trackLoginTraits(loginDataModel: LoginDataModel) {
        val cltraits = CLTraits()
        cltraits.email = loginDataModel.data?.email
        // For example, "Asha" and "Rao" give "Asha Rao", and a blank first name leaves only the
        // last name.
        val name: String? = if (loginDataModel.data?.firstName.isNullOrBlank()) {
            loginDataModel.data?.lastName
        } else {
            "${loginDataModel.data?.firstName} ${loginDataModel.data?.lastName}"
        }
        cltraits.name = name
        cltraits.firstName = loginDataModel.data?.firstName
        cltraits.lastName = loginDataModel.data?.lastName
        cltraits.gender = loginDataModel.data?.gender
        cltraits.phone = loginDataModel.data?.phone

        // The same fields are copied into CLTraits, ApiTraits and the shared property hash so that
        // each analytics target receives the same profile values.
        val apiTraits = ApiTraits()
        apiTraits.putEmail(loginDataModel.data?.email)
        apiTraits.putName(name)
        apiTraits.putFirstName(loginDataModel.data?.firstName)
        apiTraits.putLastName(loginDataModel.data?.lastName)
        apiTraits.putGender(loginDataModel.data?.gender)
        apiTraits.putPhone(loginDataModel.data?.phone)

        val appPreference = AppPreferences.getExistingInstance()

        cltraits.putTrait("Currency", appPreference?.currency)
        cltraits.putTrait("PhoneNumber", loginDataModel.data?.phone)

        apiTraits.put("Currency", appPreference?.currency)
        apiTraits.put("PhoneNumber", loginDataModel.data?.phone)

        // Adding image to CLTrait
        if (loginDataModel.data?.image != null) {
            // The image key is added only when an image exists, so a missing image never
            // overwrites one already sent.
            cltraits.putTrait("image", loginDataModel.data?.image)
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

        // Must be assigned before the calls below, because identifyAnalyticsUser is passed this
        // shared field.
        AppConstants.traitsModel = cltraits
        AppUtils.identifyUser(getApplication(), loginDataModel.data?.email)
        AppUtils.identifyAnalyticsUser(getApplication(), AppConstants.traitsModel)


        // Assigned before updateUserProfile, which is passed this shared field.
        AppConstants.analyticsHelper = apiTraits
        AppUtils.updateUserProfile(getApplication(), AppConstants.analyticsHelper)
    }

    companion object
}
