/*
 * Runs the OTP step for mobile login, sign-up and several profile-update entry modes, sending and
 * verifying codes through LoginRepository and reporting every outcome as a FlowTypes event on
 * flowTypes for the screen to act on. Entry state arrives through readArguments,
 * readEditProfileArgs or an initFromLoginArgs variant. The flags these set decide the ISD code,
 * which repository call runs, which follow-up event is emitted and which analytics payload is
 * sent. A successful verification writes the response into UserPreferences and AppPreferences,
 * rebuilds the global user traits and loads the wishlist and cart, each step emitting its own
 * event. The initializers must run before onSendOtpClick or onVerifyOtpClick, which read
 * loginType, the ISD fields, email and mobileNumber at call time.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.os.Bundle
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
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.apimodel.FlowTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.loginFeature.model.apimodel.OtpData
import com.symelix.android.mvvm.loginFeature.model.apimodel.ResultLoginData
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponse
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserDetailsCheckoutModel
import com.symelix.android.mvvm.loginFeature.model.uimodel.BundleModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.wishlist.model.WishlistMain
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Keeps each entry mode's state in mutable fields rather than constructor arguments. The flags set
 * here are read again by every analytics helper and response handler, so changing one flag changes
 * labels, repository calls and emitted events together.
 */
class LoginOtpViewModel(application: Application) : BaseViewModel2(application) {

  // region ── State ──────────────────────────────────────────────────────────────

  private var addressBookModel: NewAddressBookModel? = null
  /**
   * Target email for the profileUpdate send and verify calls and for failure tracking. Each
   * initializer overwrites it, so the value left by the last one called wins. A null email makes
   * the profileUpdate send and verify calls skip the network.
   */
  var email: String? = null
  var pageEntry: String? = null
  /**
   * Only the two initFromLoginArgs variants set this, so flows entered through a bundle report a
   * null submitted phone in analytics.
   */
  private var submittedPhone: String? = null   // mobile number captured when the login args are set
  private var profileIsd: String? = null       // ISD code from EditProfile flow
  private var profileCountryLocation: String? = null // Country location from EditProfile flow
  var isMobileFlow = false
  /**
   * User type reported by the profile edit analytics; it stays "" until readEditProfileArgs runs,
   * which sets null when the key is missing.
   */
  private var editProfileUserType: String? = ""
  var referralFirstName: String? = null
    private set
  var referralLastName: String? = null
    private set
  var isFromReferralPage: Boolean? = null
    private set
  var pendingFlow = false
  var isFromTahLeadToProfile = false
    private set
  var tahIsd: String? = null
    private set
  var tahFirstName: String? = null
    private set
  var tahLastName: String? = null
    private set
  var isTahFormMobileHasDummyEmail = false
    private set
  var isFromTahGuestUserCases = false
    private set
  /**
   * Matched by exact, case-sensitive comparison in handleLoginResponse and handleGuestFlow; a
   * value that matches no branch leads to no event.
   */
  var tahGuestUserCases: String = ""
    private set
  /**
   * User type sent by the three Tah analytics events; it is "" until readArguments handles a Tah
   * bundle, where a missing key yields "NA".
   */
  private var alibabaUserType: String = ""
  var isdCodeList: ArrayList<ISDCodesData>? = null
    private set
  var secondaryToken: String? = null
  var otpData: OtpData? = null
    private set
  var referralIsdCode: String? = null
    private set
  var isFromReferralProfileUpdate = false
    private set
  var isDummyName = false
    private set
  var bundleModel: BundleModel? = null
    private set
  /**
   * handleLoginResponse tests != true, so null counts as not coming from the merge screen there,
   * while isNotFromMergeScreen tests == false and returns false for null.
   */
  var isFromMergeScreen: Boolean? = false
    private set
  /**
   * Overwritten from the isVerified field of a login or customer-details response whenever that
   * field is present.
   */
  var verifiedFlag: Boolean? = false
    private set
  var isGuestFlag: Boolean? = false
    private set
  var isEmailLinked: Boolean? = false
  /**
   * Picks the OTP location label in analytics: false gives the phone_collection_pop-up label, with
   * a Checkout: prefix in cart flows; true or null gives the flow label.
   */
  var isPhoneCollectionPopup: Boolean? = false
    private set
  var isFromEditProfile: Boolean? = false
    private set
  /**
   * The entered number, shared by all flows. Send, verify, registration and profile calls read
   * value at call time. saveLoginTraits, saveEmailAndMobile and updateCustomerDetails fall back to
   * it when the response carries no phone.
   */
  var mobileNumber: MutableLiveData<String>? = MutableLiveData()
    private set
  /**
   * Exactly "profileUpdate" routes send and verify through the email-based calls. "profileUpdate"
   * and "profileMerge" label analytics as Login and any other value as SignUp. "registerOtp" marks
   * a new user and skips saveEmailAndMobile on success.
   */
  var loginType = "profileUpdate"
  /**
   * Single event channel for the screen. A MutableSharedFlow created without replay or buffer
   * suspends emit until current collectors take the value and drops events when nothing collects,
   * so the screen must collect before any send or verify starts.
   */
  var flowTypes = MutableSharedFlow<FlowTypes>()
    private set
  /**
   * Starts on the India entry, so analytics report "India" and an ISD code exists before the user
   * picks a country. selectIsdCode and the initializers replace it, and initFromLoginArgsB may set
   * it to null.
   */
  var isdCodeLiveData: MutableLiveData<ISDCodesData> =
    MutableLiveData(
        ISDCodesData(
            "India",
            "🇮🇳",
            "91",
            "+91",
            10,
            "^[1-9][0-9]{9}$",
            "en_IN",
        ),
    )
    private set

  // endregion

  // region ── Bundle / Config ────────────────────────────────────────────────────

  /**
   * Reads navigation arguments and populates [bundleModel], [isdCodeList] and the
   * referral / Tah specific fields.
   */
  fun readArguments(arguments: Bundle?) {
    bundleModel = arguments?.getParcelable("bundleModel")
    isdCodeList = arguments?.getParcelableArrayList("isdcodeList")
    // getBoolean gives false for a missing key and the == true check maps a null bundle to false,
    // so absent flags skip both blocks below.
    isFromReferralProfileUpdate = arguments?.getBoolean("isFromReferralprofileUpdate") == true
    isFromReferralPage = arguments?.getBoolean("isFromReferralPage") == true
    if (isFromReferralProfileUpdate) {
      otpData =
        arguments?.getParcelable(
          "otpModel",
        )
      // A missing key leaves loginType empty, which is not "profileUpdate", so send and verify use
      // the mobile-only repository calls.
      loginType = arguments?.getString("loginType") ?: ""
      pageEntry = arguments?.getString("pageEntry")
      email = arguments?.getString("referralEmail")
      referralIsdCode = arguments?.getString("referralIsdCode")
      mobileNumber?.value = arguments?.getString("referralPhoneNumber")
      isDummyName = arguments?.getBoolean("isDummyName") == true
      referralFirstName = arguments?.getString("referralFirstName")
      referralLastName = arguments?.getString("referralLastName")
    }
    // Runs after the referral block, so when both flags are set the Tah values replace otpData,
    // loginType, pageEntry, email, mobileNumber and isDummyName.
    isFromTahLeadToProfile = arguments?.getBoolean("isFromTahLeadToProfile") == true
    if (isFromTahLeadToProfile) {
      otpData =
        arguments?.getParcelable(
          "otpModel",
        )
      loginType = arguments?.getString("loginType") ?: ""
      pageEntry = arguments?.getString("pageEntry")
      email = arguments?.getString("TAH_Email")
      tahIsd = arguments?.getString("TAH_Isd")
      mobileNumber?.value = arguments?.getString("TAH_Mobile")
      isDummyName = arguments?.getBoolean("isDummyName") == true
      tahFirstName = arguments?.getString("TAH_FirstName")
      tahLastName = arguments?.getString("TAH_LastName")
      isTahFormMobileHasDummyEmail = arguments?.getBoolean("isTahFormMobileHasDummyEmail") == true
      isFromTahGuestUserCases = arguments?.getBoolean("isFromTahGuestUserCases") == true
      tahGuestUserCases = arguments?.getString("tahGuestUserCases") ?: ""
      alibabaUserType = arguments?.getString("AlibabaUserType") ?: "NA"
    }
  }

  /** Populates the login state from the login screen's arguments. */
  fun initFromLoginArgs(
    mobile: String?,
    selectedCode: ISDCodesData,
    loginModel: OtpData,
    loginType: String,
    secondaryToken: String?,
    isFromMergeScreen: Boolean,
    verifiedFlag: Boolean?,
    guestFlag: Boolean?,
    pageEntry: String?,
    isPhoneCollectionPop: Boolean?,
  ) {
    // Email comes from stored user preferences, not from the arguments. It is null when there is
    // no preferences instance or no stored email, which blocks the profileUpdate calls.
    this.email = UserPreferences.getInstance()?.email
    mobileNumber?.value = mobile
    submittedPhone = mobile
    isdCodeLiveData.value = selectedCode
    otpData = loginModel
    this.loginType = loginType
    this.secondaryToken = secondaryToken
    this.isFromMergeScreen = isFromMergeScreen
    this.verifiedFlag = verifiedFlag
    this.isGuestFlag = guestFlag
    this.pageEntry = pageEntry
    this.isPhoneCollectionPopup = isPhoneCollectionPop
  }

  /**
   * Works like initFromLoginArgs but also stores the ISD list and accepts nulls. A null isdCode
   * empties isdCodeLiveData: getMobileTypeLabel then reports "International", getIsdCodeDigits
   * returns null, and send and verify get no ISD code unless a referral, edit-profile or Tah value
   * replaces it.
   */
  fun initFromLoginArgsB(
    isdCodeList: ArrayList<ISDCodesData>?,
    isdCode: ISDCodesData?,
    otpModel: OtpData?,
    mobile: String?,
    loginType: String,
    secondaryToken: String?,
    isFromMergeScreen: Boolean,
    verifiedFlag: Boolean?,
    guestFlag: Boolean?,
    pageEntry: String?,
    isPhoneCollectionPop: Boolean?,
  ) {
    this.email = UserPreferences.getInstance()?.email
    this.isdCodeList = isdCodeList
    mobileNumber?.value = mobile
    submittedPhone = mobile
    isdCodeLiveData.value = isdCode
    otpData = otpModel
    this.loginType = loginType
    this.secondaryToken = secondaryToken
    this.isFromMergeScreen = isFromMergeScreen
    this.verifiedFlag = verifiedFlag
    this.isGuestFlag = guestFlag
    this.pageEntry = pageEntry
    this.isPhoneCollectionPopup = isPhoneCollectionPop
  }

  /** Reads EditProfile navigation args. */
  fun readEditProfileArgs(arguments: Bundle?) {
    // With a null bundle isFromEditProfile becomes null, which fails the == true check just as
    // false does.
    isFromEditProfile = arguments?.getBoolean("isFromEditProfile")
    if (isFromEditProfile == true) {
      email = arguments?.getString("ProfileUpdateEmail")
      mobileNumber?.value = arguments?.getString("loginMobile")
      // Unlike readArguments, a missing loginType here falls back to "profileUpdate", which keeps
      // the email-based send and verify calls.
      loginType = arguments?.getString("loginType") ?: "profileUpdate"
      pageEntry = arguments?.getString("pageEntry")
      profileIsd = arguments?.getString("ProfileISD")
      profileCountryLocation = arguments?.getString("ProfileCountryLocation")
      editProfileUserType = arguments?.getString("userTypeForEditProfile")
      isFromEditProfile = arguments?.getBoolean("isFromEditProfile")
      otpData =
        arguments?.getParcelable(
          "otpModel",
        )
    }
  }

  fun selectIsdCode(selectedCode: ISDCodesData) {
    isdCodeLiveData.value = selectedCode
  }

  // endregion

  private fun callGetWishListCountDataForNormalUser() {
    // Runs on IO, and any exception is only printed, so a failed wishlist fetch emits no event.
    viewModelScope.launch(
      Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
    ) {
      // Without a user id the call ends silently. Without a wishlist id, no WishListInfoCall
      // is emitted.
      val userId = AppPreferences
        .getInstance()
        ?.getUserId() ?: return@launch
      val wishListMain =
        AppPreferences
          .getInstance()
          ?.getWishlistId()
          ?.let { wishlistId ->
            LoginRepository
              .fetchWishlist(
                userId,
                wishlistId,
              )
          }
      wishListMain?.let {
        flowTypes.emit(
          FlowTypes.WishListInfoCall(
            it,
          ),
        )
      }
    }
  }

  /** Stores the associate-customer response and loads the cart when one was returned. */
  private fun setAddressBook(address: NewAddressBookModel?) {
    // A null result, for example when associateCustomerCall had no email, skips the cart fetch.
    addressBookModel = address
    if (address != null) {
      fetchCartInfo()
    }
  }

  /**
   * Called from onVerifyOtpClick's IO coroutine. A null response, which happens when the mobile
   * holder, ISD code or email was missing, takes the failure path below.
   */
  private suspend fun handleLoginResponse(
    response: Response<LoginDataModel>?,
  ) {
    Log.i("check", "isFromMergeScreen==${isFromMergeScreen}")
    val isVerified = response
      ?.body()
      ?.status
      ?.success
    // Success needs both an HTTP 2xx and status.success == true in the body; every other case
    // falls through to failure tracking and an ErrorToastMsg.
    if (response?.isSuccessful == true && isVerified == true) {
      (getApplication<Application>() as? MainApplication)?.setMobileVerificationState(2)
      // Verification state 2 goes to the application object just above and to AppPreferences here,
      // before any branch runs, so it stays set even if the later steps fail.
      AppPreferences.getInstance()?.putInt(
        "hasMobileVerifiedForLogin",
        2,
      )
      // Ordinary logins save the returned profile. Registration or merge-screen results emit
      // MobileVerified instead, except in Tah guest cases, where only guestNewEmailAndNewMobile
      // starts a guest registration and the other cases emit nothing here. Example: loginType
      // "registerOtp" with no Tah flags gives MobileVerified.
      if (loginType != "registerOtp" && isFromMergeScreen != true) {
        saveEmailAndMobile(response.body())
      } else if (isFromTahLeadToProfile && isFromTahGuestUserCases) {
        if (tahGuestUserCases == "guestNewEmailAndNewMobile") {
          performGuestUserRegistration()
        }
      } else {
        viewModelScope.launch(Dispatchers.Main) {
          flowTypes.emit(FlowTypes.MobileVerified)
        }
      }
      // Verified-OTP analytics check edit profile first, then Tah, then the general event;
      // trackOtpSentEventC sends the verified event for the profile edit page.
      if (isFromEditProfile == true) {
        trackOtpSentEventC()
      } else if (isFromTahLeadToProfile) {
        trackTahCheckoutEventX()
      } else {
        trackOtpVerifiedEvent()
      }
      return
    }
    // Taken from the raw OkHttp request; with a null response the nullable chain's toString()
    // yields the text "null".
    val requestUrl =
      response
        ?.raw()
        ?.request
        ?.url
        .toString()
    // Referral profile updates report the failure under the Referral Detail Page section with an
    // empty ISD code. Other flows go through trackApiFailureAndToast, which records nothing when
    // the code is null.
    if (isFromReferralProfileUpdate) {
      val params = HashMap<String, Any?>()
      params["Section"] = "Referral Detail Page"
      response?.let {
        getAnalyticsTracker()
          .trackApiFailure(
            params,
            it.code(),
            it.body()
              ?.status
              ?.message,
            pageEntry,
            requestUrl,
            "",
            email,
            "",
            "Referral Detail Page",
          )
      }
    } else {
      trackApiFailureAndToast(
        response?.code(),
        response
          ?.body()
          ?.status
          ?.message,
        pageEntry,
        requestUrl,
        "",
        email,
        "",
      )
    }
    // Retrofit's body() is null for non-2xx responses, so in that case the toast message is null
    // and the screen gets no server text.
    flowTypes.emit(
      FlowTypes.ErrorToastMsg(
        response
          ?.body()
          ?.status
          ?.message,
      ),
    )
  }

  /**
   * Two outcomes emit events. HTTP 2xx with status.code true gives a toast, sent analytics and
   * then VerifyPage. HTTP 2xx with status.code false gives failure analytics and an error toast. A
   * non-2xx or null response, for example from a missing ISD code or email, ends with no event.
   */
  private fun handleSendOtpResponse(
    isdCode: String?,
    isMobile: Boolean,
    response: Response<SendOtpResponse>?,
  ) {
    if (response?.isSuccessful == true && response.body()?.status?.code == true) {
      viewModelScope.launch {
        flowTypes.emit(
          FlowTypes.ToastMsg(
            response.body()?.status?.message,
          ),
        )
      }
      // For mobile sends, the sent event depends on the flow, with edit profile checked before
      // Tah; non-mobile sends record the login-page event instead.
      if (isMobile) {
        if (isFromEditProfile == true) {
          trackProfileOtpSentEvent()
        } else if (isFromTahLeadToProfile) {
          trackTahCheckoutEvent()
        } else {
          trackOtpSentEventB()
        }
      } else {
        trackLoginPageEvent()
      }
      onLoginVerifyOtpPageClick()
      return
    }
    // Failure tracking needs the ISD code; with a null code only the error toast is emitted.
    if (response?.isSuccessful == true && response.body()?.status?.code == false) {
      val requestUrl =
        response
          .raw()
          .request
          .url
          .toString()

      if (isFromReferralProfileUpdate) {
        if (isdCode != null) {
          val params = HashMap<String, Any?>()
          params["Section"] = "Referral Detail Page"
          getAnalyticsTracker()
            .trackApiFailure(
              params,
              response.code(),
              response
                .body()
                ?.status
                ?.message,
              pageEntry,
              requestUrl,
              "",
              email,
              isdCode,
              "Referral Detail Page",
            )
        }
      } else if (isdCode != null) {
        trackApiFailureAndToast(
          response.code(),
          response
            .body()
            ?.status
            ?.message,
          pageEntry,
          requestUrl,
          "",
          email,
          isdCode,
        )
      }
      viewModelScope.launch {
        flowTypes.emit(
          FlowTypes.ErrorToastMsg(
            response
              .body()
              ?.status
              ?.message,
          ),
        )
      }
    }
  }

  // Analytics helpers

  fun getAnalyticsParamsPhone() {
    // Builds the OTP-request payload from the shared label helpers. Example: loginType
    // "registerOtp", pageEntry "Cart", popup flag true and India selected give user type
    // "NewMobile", mobile type "India", section "Checkout:SignUp Section" and location
    // "Checkout:SignUp Flow".
    val sectionLabel =
      getLoginSectionLabel()
    val userType =
      getUserTypeLabel()
    val newUserType =
      getLoginMode()
    val mobileType =
      getMobileTypeLabel()
    val isdcode =
      getIsdCodeDigits()
    val flowLabel =
      getFlowLabel()
    val params =
      HashMap<String, Any?>()
    params["Alibaba_User_Input_Type"] =
      userType
    params["Alibaba_Mobile_Type"] =
      mobileType
    params["Alibaba_User_Type"] =
      newUserType
    params["Alibaba_Login_Location"] =
      sectionLabel
    params["Alibaba_Mobile_Isdcode"] =
      isdcode
    params["Alibaba_submitted_Phone"] = submittedPhone
    val isCheckout =
      bundleModel
        ?.navigationSource == NavigationSource.ShoppingCart || pageEntry == "Cart"
    val checkoutPrefix = if (isCheckout) "Checkout:" else ""
    if (isPhoneCollectionPopup == false) {
      params["Alibaba_Otp_Location"] = checkoutPrefix +
        "phone_collection_pop-up"
    } else {
      params["Alibaba_Otp_Location"] =
        flowLabel
    }
    // Here the referral label overrides the location even after the popup label was chosen.
    // trackOtpSentEventB and trackLoginPageEvent apply it only in the non-popup branch.
    if (isFromReferralPage == true) {
      params["Alibaba_Otp_Location"] = getReferralSectionLabel()
    }
    val referralParams = HashMap(params)
    // Referral profile updates discard the built map and send the fixed referral payload under
    // "Referral Detail Page".
    if (isFromReferralProfileUpdate) {
      getAnalyticsTracker()
        .trackOtpRequest(
          "Referral Detail Page",
          getReferralOtpParams(),
        )
    } else {
      getAnalyticsTracker()
        .trackOtpRequest(
          pageEntry,
          referralParams,
        )
    }
  }

  /** Tracks the mobile edit event from the Profile Edit Page. */
  fun trackProfileEditEvent() {
    // The mobile type comes from the selected ISD entry, not from profileCountryLocation as in
    // trackProfileOtpSentEvent. The ISD code is profileIsd without "+", and a missing number is
    // sent as "".
    val mobileUserLabel =
      getMobileTypeLabel()
    val isdCode =
      profileIsd
        ?.replace("+", "")
    val params =
      HashMap<String, Any?>()
    params["Alibaba_User_Input_Type"] =
      "Phone"
    params["Alibaba_Mobile_Type"] =
      mobileUserLabel
    params["Alibaba_User_Type"] =
      editProfileUserType
    params["Alibaba_Otp_Location"] =
      "My accounts"
    params["Alibaba_Mobile_Isdcode"] =
      isdCode
    params["Alibaba_Mobile_Status"] =
      "New number"
    val inputMobile = mobileNumber?.value ?: ""
    params["Alibaba_Input"] =
      inputMobile
    getAnalyticsTracker()
      .trackOtpRequest(
        "Profile Edit Page",
        HashMap(params),
      )
  }

  /**
   * The page-view payload uses the same keys as the send events but applies no referral override
   * and has no referral payload swap.
   */
  fun trackOtpPageEvent() {
    val sectionLabel =
      getLoginSectionLabel()
    val userType =
      getUserTypeLabel()
    val newUserType =
      getLoginMode()
    val mobileType =
      getMobileTypeLabel()
    val isdcode =
      getIsdCodeDigits()
    val flowLabel =
      getFlowLabel()
    val params =
      HashMap<String, Any?>()
    params["Alibaba_User_Input_Type"] =
      userType
    params["Alibaba_Mobile_Type"] =
      mobileType
    params["Alibaba_User_Type"] =
      newUserType
    params["Alibaba_Login_Location"] =
      sectionLabel
    val isCheckout =
      bundleModel
        ?.navigationSource == NavigationSource.ShoppingCart || pageEntry == "Cart"
    val checkoutPrefix = if (isCheckout) "Checkout:" else ""
    if (isPhoneCollectionPopup == false) {
      params["Alibaba_Otp_Location"] = checkoutPrefix +
        "phone_collection_pop-up"
    } else {
      params["Alibaba_Otp_Location"] =
        flowLabel
    }
    params["Alibaba_Mobile_Isdcode"] =
      isdcode
    params["Alibaba_submitted_Phone"] = submittedPhone
    getAnalyticsTracker()
      .trackOtpPage(
        pageEntry,
        HashMap(params),
      )
  }

  /** Tracks a successfully sent mobile OTP. */
  fun trackOtpSentEventB() {
    val sectionLabel =
      getLoginSectionLabel()
    val userType =
      getUserTypeLabel()
    val newUserType =
      getLoginMode()
    val mobileType =
      getMobileTypeLabel()
    val isdcode =
      getIsdCodeDigits()
    val flowLabel =
      getFlowLabel()
    val params =
      HashMap<String, Any?>()
    params["Alibaba_User_Input_Type"] =
      userType
    params["Alibaba_Mobile_Type"] =
      mobileType
    params["Alibaba_User_Type"] =
      newUserType
    params["Alibaba_Login_Location"] =
      sectionLabel
    val isCheckout =
      bundleModel
        ?.navigationSource == NavigationSource.ShoppingCart || pageEntry == "Cart"
    val checkoutPrefix = if (isCheckout) "Checkout:" else ""
    if (isPhoneCollectionPopup == false) {
      params["Alibaba_Otp_Location"] = checkoutPrefix +
        "phone_collection_pop-up"
    } else {
      // Referral pages replace the location only when the popup flag is not false.
      params["Alibaba_Otp_Location"] =
        if (isFromReferralPage == true) getReferralSectionLabel() else flowLabel
    }
    params["Alibaba_Mobile_Isdcode"] =
      isdcode
    params["Alibaba_submitted_Phone"] = submittedPhone
    val resendParams = HashMap(params)
    if (isFromReferralProfileUpdate) {
      getAnalyticsTracker()
        .trackOtpSent(
          "Referral Detail Page",
          getReferralOtpParams(),
        )
    } else {
      getAnalyticsTracker()
        .trackOtpSent(
          pageEntry,
          resendParams,
        )
    }
  }

  /** Mobile type label from the country stored in the EditProfile flow. */
  private fun getProfileMobileType(): String? {
    // Example: "India" gives "India", "Canada" gives "International", and an unset country gives
    // null, which is then sent as the mobile type.
    val country =
      profileCountryLocation
        ?: return null
    return if (country != "India") {
      "International"
    } else {
      "India"
    }
  }

  /** Tracks a verified OTP from the Profile Edit Page. */
  fun trackOtpSentEventC() {
    // Uses the edit-profile country and user type with the fixed values "Phone", "My accounts" and
    // "New number"; unlike trackProfileOtpSentEvent it sends no ISD code.
    val mobileUserLabel = getProfileMobileType()
    val params = HashMap<String, Any?>()
    params["Alibaba_User_Input_Type"] =
      "Phone"
    params["Alibaba_Mobile_Type"] =
      mobileUserLabel
    params["Alibaba_User_Type"] =
      editProfileUserType
    params["Alibaba_Otp_Location"] =
      "My accounts"
    params["Alibaba_Mobile_Status"] =
      "New number"
    val inputMobile =
      mobileNumber?.value ?: ""
    params["Alibaba_Input"] =
      inputMobile
    val inputParam =
      HashMap(
        params,
      )
    getAnalyticsTracker()
      .trackOtpVerified(
        "Profile Edit Page",
        inputParam,
      )
  }

  /**
   * The three Tah events share one payload with a fixed India mobile type and ISD 91. Only the
   * location varies: Tah_Guest in guest mode, Tah_Registered otherwise. This one records the
   * request; trackTahCheckoutEvent and trackTahCheckoutEventX record sent and verified.
   */
  fun trackTahGuestEvent() {
    val params =
      HashMap<String, Any?>()
    params["Alibaba_Otp_Location"] =
      if (AppUtils.isGuestMode()) "Tah_Guest" else "Tah_Registered"
    params["Alibaba_User_Input_Type"] =
      "Mobile"
    params["Alibaba_Mobile_Type"] =
      "India"
    params["Alibaba_User_Type"] =
      alibabaUserType
    params["Alibaba_Mobile_Isdcode"] =
      "91"
    getAnalyticsTracker()
      .trackOtpRequest(
        "TAH CHK",
        params,
      )
  }

  /** Tracks a sent OTP in the Tah checkout flow. */
  private fun trackTahCheckoutEvent() {
    val params =
      HashMap<String, Any?>()
    val otpLoc = if (AppUtils.isGuestMode()) "Tah_Guest" else "Tah_Registered"
    params["Alibaba_Otp_Location"] = otpLoc
    params["Alibaba_User_Input_Type"] =
      "Mobile"
    params["Alibaba_Mobile_Type"] =
      "India"
    params["Alibaba_User_Type"] =
      alibabaUserType
    params["Alibaba_Mobile_Isdcode"] =
      "91"
    getAnalyticsTracker()
      .trackOtpSent(
        "TAH CHK",
        params,
      )
  }

  /** Tracks a verified OTP in the Tah checkout flow. */
  private fun trackTahCheckoutEventX() {
    val params = HashMap<String, Any?>()
    params["Alibaba_Otp_Location"] =
      if (AppUtils.isGuestMode()) "Tah_Guest" else "Tah_Registered"
    params["Alibaba_User_Input_Type"] =
      "Mobile"
    params["Alibaba_Mobile_Type"] =
      "India"
    params["Alibaba_User_Type"] =
      alibabaUserType
    params["Alibaba_Mobile_Isdcode"] =
      "91"
    getAnalyticsTracker()
      .trackOtpVerified(
        "TAH CHK",
        params,
      )
  }

  // Sign-in / profile update flows

  fun fetchFirstOrLastNameResponse() {
    // Sends the referral first and last names, mobile and referral ISD, each defaulting to "".
    // status.code true gives ProfileMutationSuccess, another 2xx gives
    // FirstOrLastNameUpdateFailure, non-2xx gives Failure, and a null response gives nothing.
    viewModelScope.launch(
      Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
    ) {
      val firstName = referralFirstName ?: ""
      val lastName = referralLastName ?: ""
      val mobile = mobileNumber?.value ?: ""
      val isd = referralIsdCode ?: ""
      val response = LoginRepository.updateProfile(firstName, lastName, mobile, isd)
      if (response != null) {
        if (response.isSuccessful) {
          val data = response.body()
          if (data?.data?.profileUpdate?.status?.code == true) {
            flowTypes.emit(FlowTypes.ProfileMutationSuccess(response.body()))
          } else {
            flowTypes.emit(FlowTypes.FirstOrLastNameUpdateFailure(response.body()))
          }
        } else {
          flowTypes.emit(FlowTypes.Failure(response))
        }
      }
    }
  }

  fun fetchUserInfoCall() {
    viewModelScope.launch(
      Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
    ) {
      // Both the stored user id and the customer id are needed; if either is missing the result is
      // null and loadCustomerInfo does nothing.
      val userInfoResponse =
        AppPreferences
          .getInstance()
          ?.getUserId()
          ?.let { authToken ->
            AppPreferences
              .getInstance()
              ?.getCustomerId()
              ?.let { customerKey ->
                LoginRepository.fetchCustomerInfo(
                  authToken,
                  customerKey,
                )
              }
          }
      loadCustomerInfo(userInfoResponse)
    }
  }

  /** Tracks a successfully sent OTP outside the mobile flow. */
  fun trackLoginPageEvent() {
    val sectionLabel =
      getLoginSectionLabel()
    val userType =
      getUserTypeLabel()
    val newUserType =
      getLoginMode()
    val mobileType =
      getMobileTypeLabel()
    val isdcode =
      getIsdCodeDigits()
    val flowLabel =
      getFlowLabel()
    val params =
      HashMap<String, Any?>()
    params["Alibaba_User_Input_Type"] =
      userType
    params["Alibaba_Mobile_Type"] =
      mobileType
    params["Alibaba_User_Type"] =
      newUserType
    params["Alibaba_Login_Location"] =
      sectionLabel
    val isCheckout =
      bundleModel
        ?.navigationSource == NavigationSource.ShoppingCart || pageEntry == "Cart"
    val checkoutPrefix = if (isCheckout) "Checkout:" else ""
    if (isPhoneCollectionPopup == false) {
      params["Alibaba_Otp_Location"] = checkoutPrefix +
        "phone_collection_pop-up"
    } else {
      params["Alibaba_Otp_Location"] =
        if (isFromReferralPage == true) getReferralSectionLabel() else flowLabel
    }
    params["Alibaba_Mobile_Isdcode"] =
      isdcode
    params["Alibaba_submitted_Phone"] = submittedPhone
    val loginParams = HashMap(params)
    getAnalyticsTracker()
      .trackLoginPage(
        pageEntry,
        loginParams,
      )
  }

  /**
   * The first argument is saved with AppUtils.saveUserToken and the second as the profile image,
   * each only when non-null; the customer details fetch then runs either way.
   */
  fun setDefaultPage(
    pageEntry: String?,
    pageExit: String?,
  ) {
    pageEntry?.let {
      AppUtils.saveUserToken(
        getApplication(),
        it,
      )
    }
    pageExit?.let {
      UserPreferences
        .getInstance()
        ?.profileImage = it
    }
    fetchUserInfoCallWithOnlyAuthToken()
  }

  fun associateCustomerCall() {
    viewModelScope.launch(
      Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
    ) {
      // A null email skips the call, and setAddressBook then skips the cart fetch.
      val result = email?.let { LoginRepository.addNewAddress(it) }
      setAddressBook(result)
    }
  }

  fun associateIfRequired() {
    // A stored cart id other than "0" is first associated with the customer, which then loads the
    // cart; with no cart id or "0" the cart loads directly. Example: cart id "0" leads only to
    // fetchCartInfo.
    if (AppPreferences
        .getInstance()
        ?.getCartId() != null &&
      !AppPreferences
        .getInstance()
        ?.getCartId()
        .equals(
          "0",
        )
    ) {
      associateCustomerCall()
      return
    }
    fetchCartInfo()
  }

  /** Creates the wishlist id; on failure the OTP is verified again. */
  fun fetchWishListCountCoroutine(otp: String) {
    // Has no coroutine exception handler. The try/catch turns any failure of getGuestToken or the
    // emit into a new onVerifyOtpClick with the same code.
    viewModelScope.launch(Dispatchers.IO) {
      try {
        Log.d(
          "check",
          "createWishlistIdForFb try",
        )
        flowTypes.emit(FlowTypes.WishListIdCall(LoginRepository.getGuestToken()))
      } catch (error: Exception) {
        Log.d(
          "check",
          "createWishlistIdForFb catch${error.message}",
        )
        onVerifyOtpClick(
          otp,
        )
      }
    }
  }

  private fun fetchUserInfoCallWithOnlyAuthToken() {
    viewModelScope.launch(
      Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
    ) {
      // A null response emits nothing. Non-2xx gives Failure. A 2xx with customerInfo.status.code
      // true goes to updateCustomerDetails; any other 2xx gives ResponseSuccessFailureStatus.
      val response =
        LoginRepository.fetchUserDetails()
      if (response != null) {
        if (response.isSuccessful) {
          if (response
              .body()
              ?.data
              ?.customerInfo
              ?.status
              ?.code == true
          ) {
            updateCustomerDetails(response.body())
          } else {
            flowTypes.emit(FlowTypes.ResponseSuccessFailureStatus(response))
          }
        } else {
          flowTypes.emit(FlowTypes.Failure(response))
        }
      }
    }
  }

  /** Saves the customer info and moves on to the page that fits the current flow. */
  private fun loadCustomerInfo(response: UserDetailsCheckoutModel?) {
    // Needs customerInfo and a non-null customer email; otherwise nothing is saved and no event is
    // emitted. Names, phone and ISD code are written as returned, nulls included, whereas
    // updateCustomerDetails skips null names.
    if (response
        ?.data
        ?.customerInfo !=
      null
    ) {
      val customerEmail =
        response.data?.customerInfo?.customer?.email
      if (customerEmail != null) {
        UserPreferences.getInstance()?.let { userPreferences ->
          userPreferences.email = response
              .data
              ?.customerInfo
              ?.customer
              ?.email
          userPreferences.firstName = response
              .data
              ?.customerInfo
              ?.customer
              ?.firstName
          userPreferences.lastName = response
              .data
              ?.customerInfo
              ?.customer
              ?.lastName
          userPreferences.phone = response
              .data
              ?.customerInfo
              ?.customer
              ?.phone
          AppPreferences
            .getInstance()
            ?.putString(
              "isdCode",
              response
                .data
                ?.customerInfo
                ?.customer
                ?.isdCode,
            )
        }
        // Launched because this function is not suspend and emit is. Edit profile wins over
        // referral, referral over Tah, and OpenFinalPage is the default.
        viewModelScope.launch {
          if (isFromEditProfile == true) {
            flowTypes.emit(FlowTypes.MobileOtpSuccessForEditProfilePage)
          } else if (isFromReferralProfileUpdate) {
            flowTypes.emit(FlowTypes.OpenReferralLandingPage)
          } else if (isFromTahLeadToProfile) {
            flowTypes.emit(FlowTypes.VerifyTahOtpSuccess)
          } else {
            flowTypes.emit(FlowTypes.OpenFinalPage)
          }
        }
      }
    }
  }

  /**
   * Registers the Tah guest with the Tah ISD, entered mobile, email and Tah names under the fixed
   * source "tah". TahGuestRegistrationSuccess needs status.code true; the other outcomes follow
   * the same null, non-2xx and status pattern as the other calls.
   */
  private fun performGuestUserRegistration() {
    viewModelScope.launch(
      Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
    ) {
      val response =
        LoginRepository
          .registerGuest(
            tahIsd,
            mobileNumber?.value,
            email,
            tahFirstName,
            tahLastName,
            "tah",
          )
      if (response != null) {
        if (response.isSuccessful) {
          if (response.body()?.status?.code == true) {
            flowTypes.emit(FlowTypes.TahGuestRegistrationSuccess(response.body()))
          } else {
            flowTypes.emit(FlowTypes.ResponseSuccessFailureStatus(response))
          }
        } else {
          flowTypes.emit(FlowTypes.Failure(response))
        }
      }
    }
  }

  /** Selected ISD code without a leading "+". */
  private fun getIsdCodeDigits(): String? {
    // Example: "+91" gives "91"; a code without "+" comes back unchanged, and no selection gives
    // null.
    val rawIsdCode =
      isdCodeLiveData.value?.isdCode
    return if (rawIsdCode?.startsWith("+") == true) {
      rawIsdCode.replace(
        "+",
        "",
      )
    } else {
      rawIsdCode
    }
  }

  private fun getFlowLabel(): String {
    Log.d(
      "check",
      "loginType==${loginType}",
    )
    // Example: "profileMerge" from a cart page gives "Checkout:Login Flow", and "registerOtp"
    // elsewhere gives "SignUp Flow". Any loginType other than profileUpdate or profileMerge, ""
    // included, counts as sign-up.
    val isCheckout = bundleModel?.navigationSource == NavigationSource.ShoppingCart || pageEntry == "Cart"
    val checkoutPrefix = if (isCheckout) "Checkout:" else ""
    return if (loginType == "profileUpdate" ||
      loginType == "profileMerge"
    ) {
      "${checkoutPrefix}Login Flow"
    } else {
      "${checkoutPrefix}SignUp Flow"
    }
  }

  /**
   * getUserTypeLabel always returns "Mobile", so this is "NewMobile" for registerOtp and "NA" for
   * any other loginType.
   */
  private fun getLoginMode(): String = if (loginType == "registerOtp") "New${getUserTypeLabel()}" else "NA"

  private fun getLoginSectionLabel(): String {
    val isCheckout = bundleModel?.navigationSource == NavigationSource.ShoppingCart || pageEntry == "Cart"
    val checkoutPrefix = if (isCheckout) "Checkout:" else ""
    Log.d(
      "check",
      "loginType==${loginType}",
    )
    return if (loginType == "profileUpdate" ||
      loginType == "profileMerge"
    ) {
      "${checkoutPrefix}Login Section"
    } else {
      "${checkoutPrefix}SignUp Section"
    }
  }

  /**
   * Since getUserTypeLabel is always "Mobile", the "NA" branch is never taken. Only a selected
   * country named exactly "India" gives "India"; any other country or no selection gives
   * "International".
   */
  private fun getMobileTypeLabel(): String =
    if (getUserTypeLabel() == "Mobile") {
      val isdCode =
        isdCodeLiveData.value
      if (isdCode?.countryName != "India") {
        "International"
      } else {
        "India"
      }
    } else {
      "NA"
    }

  /**
   * Fixed referral payload. The mobile type is "India" only when referralIsdCode equals "91"
   * ignoring case; a null code counts as International.
   */
  private fun getReferralOtpParams(): HashMap<String, Any?> {
    val params = HashMap<String, Any?>()
    params["Alibaba_Otp_Location"] =
      "Referral Detail Page"
    params["Alibaba_User_Input_Type"] =
      "Mobile"
    val mobileType =
      if (referralIsdCode.equals(
          "91",
          true,
        )
      ) {
        "India"
      } else {
        "International"
      }
    params["Alibaba_Mobile_Type"] =
      mobileType
    params["Alibaba_User_Type"] =
      "New Mobile"
    return params
  }

  /**
   * Fixed value, so every helper that branches on it takes the mobile branch.
   */
  private fun getUserTypeLabel(): String = "Mobile"

  /**
   * Same Login/SignUp split as getFlowLabel, but without the checkout prefix.
   */
  private fun getReferralSectionLabel(): String =
    if (loginType == "profileUpdate" ||
      loginType == "profileMerge"
    ) {
      "Referral Login Section"
    } else {
      "Referral Signup Section"
    }

  /**
   * Emits VerifyTahOtpSuccess without saving traits or loading the wishlist, unlike the other
   * guest branches.
   */
  private fun restrictTahGuestLogin() {
    viewModelScope.launch {
      flowTypes.emit(FlowTypes.VerifyTahOtpSuccess)
    }
  }

  /**
   * Values that match no case, and guestExistingPhoneAndEmail with a loginType other than loginOtp
   * or tah, emit nothing, save nothing and load nothing.
   */
  private fun handleGuestFlow(data: LoginDataModel?) {
    when (tahGuestUserCases) {
      "guestExistingEmailAndNewMobile" ->
        restrictTahGuestLogin()

      "guestNewEMailAndExistingMobile" -> {
        data?.let {
          saveLoginTraits(it)
        }
        callGetWishListCountDataForNormalUser()
      }

      "guestExistingPhoneAndEmail" ->
        if (loginType == "loginOtp") {
          data?.let {
            saveLoginTraits(it)
          }
          callGetWishListCountDataForNormalUser()
        } else if (loginType == "tah") {
          restrictTahGuestLogin()
        }
    }
  }

  /**
   * Builds CLTraits and ApiTraits from the same values, mirrors them into AppConstants and
   * persists both through AppUtils. saveCustomerTraits reuses it by wrapping customer details in a
   * LoginDataModel.
   */
  private fun saveLoginTraits(response: LoginDataModel) {
    val clTraits = CLTraits()
    clTraits.putEmail(
      response
        .data
        ?.email,
    )
    var phone =
      response
        .data
        ?.phone
    Log.i(
      "check",
      "phone1=${phone}",
    )
    // A blank or null phone in the response is replaced by the entered number.
    if (!AppUtils.isNotBlank(
        phone,
      )
    ) {
      phone =
        mobileNumber?.value
    }
    Log.i(
      "check",
      "phone2=${phone}",
    )
    val firstName =
      response
        .data
        ?.firstName
    // The name is "first last" when the first name is non-blank, else the last name alone.
    // Example: first "A", last "B" gives "A B"; a blank first name with last "B" gives "B".
    val name =
      if (firstName != null && firstName.isNotBlank()) {
        response.data?.firstName +
          " " +
          response
            .data
            ?.lastName
      } else {
        response
          .data
          ?.lastName
      }
    clTraits.putName(
      name,
    )
    clTraits.setFirstName(
      response
        .data
        ?.firstName,
    )
    clTraits.setLastName(
      response
        .data
        ?.lastName,
    )
    clTraits.putGender(
      response
        .data
        ?.gender,
    )
    clTraits.putPhone(
      phone,
    )
    val apiTraits = ApiTraits()
    apiTraits.putEmail(
      response
        .data
        ?.email,
    )
    apiTraits.putName(
      name,
    )
    apiTraits.putFirstName(
      response
        .data
        ?.firstName,
    )
    apiTraits.putLastName(
      response
        .data
        ?.lastName,
    )
    apiTraits.putGender(
      response
        .data
        ?.gender,
    )
    apiTraits.putPhone(
      phone,
    )
    clTraits.putValue(
      "Currency",
      AppPreferences.getInstance()?.getCurrency(),
    )
    clTraits.putValue(
      "PhoneNumber",
      phone,
    )
    apiTraits.put(
      "Currency",
      AppPreferences.getInstance()?.getCurrency(),
    )
    apiTraits.put(
      "PhoneNumber",
      phone,
    )
    if (response
        .data
        ?.image !=
      null
    ) {
      clTraits.putValue(
        "image",
        response.data?.image,
      )
      apiTraits.put(
        "image",
        response.data?.image,
      )
    }
    if (AppConstants.nordaliaPropertyHash != null) {
      AppConstants.nordaliaPropertyHash = HashMap()
    }
    // The same name, email, first and last names, phone, currency and optional image also go into
    // the shared property map in AppConstants.
    AppConstants.nordaliaPropertyHash["name"] =
      name
    AppConstants.nordaliaPropertyHash["email"] =
      response
        .data
        ?.email
    AppConstants.nordaliaPropertyHash["FirstName"] =
      response
        .data
        ?.firstName
    AppConstants.nordaliaPropertyHash["LastName"] =
      response
        .data
        ?.lastName
    AppConstants.nordaliaPropertyHash["Phone"] =
      phone
    AppConstants.nordaliaPropertyHash["Currency"] =
      AppPreferences.getInstance()?.getCurrency()
    if (response
        .data
        ?.image !=
      null
    ) {
      AppConstants.nordaliaPropertyHash["image"] =
        response.data?.image
    }
    // The new trait objects replace the ones in AppConstants before AppUtils persists them, so
    // later reads of AppConstants see this login's values.
    AppConstants.clTraits = clTraits
    AppUtils.saveUserEmail(
      getApplication(),
      response
        .data
        ?.email,
    )
    AppUtils.setUserTraits(
      getApplication(),
      AppConstants.clTraits,
    )
    AppConstants.apiTraits = apiTraits
    AppUtils.setApiTraits(
      getApplication(),
      AppConstants.apiTraits,
    )
  }

  /**
   * Returns early, saving no traits, when the response has no customer. Fields that customer
   * details do not provide are passed as null.
   */
  private fun saveCustomerTraits(response: UserDetailsCheckoutModel?) {
    val userInfo =
      response
        ?.data
        ?.customerInfo
        ?.customer
        ?: return
    val data =
      ResultLoginData(
        null,
        userInfo.email,
        userInfo.pincode,
        userInfo.firstName,
        userInfo.lastName,
        userInfo.gender,
        userInfo.isdCode,
        userInfo.phone,
        null,
        null,
        userInfo.isMobileVerified,
        userInfo.isEmailVerified,
        userInfo.image,
        null,
        null,
        null,
        userInfo.isVerified,
        null,
        null,
        null,
      )
    saveLoginTraits(
      LoginDataModel(
        null,
        data,
      ),
    )
  }

  /** Stores the customer details, then saves the traits and loads the wishlist count. */
  private fun updateCustomerDetails(response: UserDetailsCheckoutModel?) {
    // Null names and email keep the stored values, the phone falls back to the entered number, and
    // the ISD code is stored even when null. Traits and the wishlist load run afterwards whether
    // or not a customer was present.
    response
      ?.data
      ?.customerInfo
      ?.customer
      ?.let { userInfo ->
        userInfo.firstName?.let {
          UserPreferences
            .getInstance()
            ?.firstName = it
        }
        userInfo.lastName?.let {
          UserPreferences
            .getInstance()
            ?.lastName = it
        }
        userInfo.email?.let {
          UserPreferences
            .getInstance()
            ?.email = it
        }
        UserPreferences
          .getInstance()
          ?.phone = userInfo.phone ?: mobileNumber?.value
        AppPreferences
          .getInstance()
          ?.putString(
            "isdCode",
            userInfo.isdCode,
          )
        userInfo
          .isdCode
          ?.let {
            bundleModel?.isdCode = it
          }
        userInfo.image?.let {
          UserPreferences
            .getInstance()
            ?.profileImage = it
        }
        userInfo
          .isVerified
          ?.let {
            verifiedFlag = it
          }
        // An empty pincode skips the location lookup.
        userInfo
          .pincode
          ?.takeIf { it.isNotEmpty() }
          ?.let {
            fetchLocationByPincode(
              it,
            )
          }
        val mainApplication = getApplication<Application>() as MainApplication
        // For a mobile-verified customer, state 2 is stored and then read back from AppPreferences
        // to update the application object.
        if (userInfo.isMobileVerified ==
          true
        ) {
          AppPreferences
            .getInstance()
            ?.putInt(
              "hasMobileVerifiedForLogin",
              2,
            )
          AppPreferences
            .getInstance()
            ?.let {
              mainApplication.setMobileVerificationState(
                it.getInt("hasMobileVerifiedForLogin", 2),
              )
            }
        }
      }
    saveCustomerTraits(response)
    callGetWishListCountDataForNormalUser()
  }

  /**
   * Saves a successful login: token, profile fields and ISD code from the response, then either
   * the Tah guest handling or trait saving plus the wishlist load.
   */
  private fun saveEmailAndMobile(data: LoginDataModel?) {
    data?.data?.let { result ->
      result.token?.let {
        AppUtils.saveUserToken(
          getApplication(),
          it,
        )
      }
      result
        .firstName
        ?.let {
          UserPreferences
            .getInstance()
            ?.firstName = it
        }
      result
        .lastName
        ?.let {
          UserPreferences
            .getInstance()
            ?.lastName = it
        }
      result
        .image
        ?.let {
          UserPreferences
            .getInstance()
            ?.profileImage = it
        }
      result
        .email
        ?.let {
          UserPreferences
            .getInstance()
            ?.email = it
        }
      // Only a null phone falls back to the entered number; a blank but non-null phone is stored
      // as returned.
      var resolvedContact: String? = result.phone
      if (resolvedContact == null) resolvedContact = mobileNumber?.value
      UserPreferences
        .getInstance()
        ?.phone = resolvedContact
      AppPreferences
        .getInstance()
        ?.putString(
          "isdCode",
          result.isdCode,
        )
      result
        .isdCode
        ?.let {
          bundleModel?.isdCode = it
        }
      result
        .isVerified
        ?.let {
          verifiedFlag = it
        }
      // Copies subscriptionStatus into isSubscribed on the response object itself.
      result
        .subscriptionStatus
        ?.let {
          result.isSubscribed = it
        }
    }
    // The pincode lookup runs only for a non-empty pincode outside the Tah lead-to-profile flow.
    data
      ?.data
      ?.pincode
      ?.let {
        if (it.isNotEmpty() &&
          !isFromTahLeadToProfile
        ) {
          fetchLocationByPincode(
            it,
          )
        }
      }
    // Tah guest cases hand over to handleGuestFlow, which decides whether traits and the wishlist
    // load happen at all; every other login saves traits and loads the wishlist.
    if (isFromTahLeadToProfile && isFromTahGuestUserCases) {
      handleGuestFlow(data)
    } else {
      data?.let { saveLoginTraits(it) }
      callGetWishListCountDataForNormalUser()
    }
  }

  private fun fetchLocationByPincode(pincode: String) {
    val apiKey =
      AppPreferences.getInstance()?.getLocationApiKey()
    if (!AppUtils.isNotBlank(
        apiKey,
      )
    ) {
      return
    }
    val formData = HashMap<String, String>()
    formData["pincode"] = pincode
    viewModelScope.launch {
    }
  }

  /**
   * Rebuilds the stored wishlist ids from non-blank SKUs. Example: SKUs "a" and "b" join to "a,b"
   * and are saved as ["a","b"] with count 2. The stored count is the number of items, blank SKUs
   * included. A null or empty list leaves ids and count unchanged.
   */
  fun setWishListIds(wishListMain: WishlistMain) {
    val listOfWishListItem =
      wishListMain.wishlist?.wishlistItems
    if (listOfWishListItem != null &&
      listOfWishListItem.isNotEmpty()
    ) {
      AppUtils.resetWishListIds(
        getApplication(),
      )
      var uidList = ""
      for (i in listOfWishListItem.indices) {
        if (listOfWishListItem.size > i &&
          AppUtils.isNotBlank(
            listOfWishListItem[i].sku,
          )
        ) {
          uidList =
            if (i == 0) {
              uidList + listOfWishListItem[i].sku
            } else {
              uidList + "," + listOfWishListItem[i].sku
            }
        }
      }
      AppUtils.saveWishListIds(
        getApplication(),
        uidList.split(","),
      )
      AppPreferences
        .getInstance()
        ?.setWishlistCount(listOfWishListItem.size)
    }
  }

  /**
   * The ISD code comes from referralIsdCode in referral updates, else from the selected code
   * without "+". Edit profile then replaces it with profileIsd, and Tah replaces it last with
   * tahIsd. Example: "+44" with no flow flags gives "44".
   */
  fun onSendOtpClick(isMobFlow: Boolean?) {
    var finalIsData =
      if (isFromReferralProfileUpdate) {
        referralIsdCode
      } else {
        isdCodeLiveData.value
          ?.isdCode
          ?.replace(
            "+",
            "",
          )
      }
    if (isFromEditProfile == true) {
      finalIsData =
        profileIsd?.replace(
          "+",
          "",
        )
    }
    if (isFromTahLeadToProfile) {
      finalIsData = tahIsd
    }
    // Exceptions inside the coroutine become an ErrorToastMsg. The handler launches a new
    // coroutine because it cannot suspend itself.
    viewModelScope.launch(
      Dispatchers.Main + CoroutineExceptionHandler { _, throwable -> viewModelScope.launch { flowTypes.emit(FlowTypes.ErrorToastMsg(throwable.message)) } },
    ) {
      // Only loginType "profileUpdate" uses sendOtpWithDetails, which also needs an email. A null
      // isMobFlow sends nothing. A missing mobile holder, ISD code or email gives a null response,
      // which handleSendOtpResponse ignores.
      if (loginType != "profileUpdate") {
        isMobFlow?.let { isMobile ->
          val isdCode = finalIsData
          val sendOtp =
            mobileNumber?.let { mobile ->
              isdCode?.let {
                LoginRepository.sendOtpToMobile(
                  mobile
                    .value
                    .toString(),
                  loginType,
                  it,
                )
              }
            }
          handleSendOtpResponse(
            isdCode,
            isMobile,
            sendOtp,
          )
        }
      } else {
        isMobFlow?.let { isMobile ->
          val isdCode = finalIsData
          val sendOtp =
            mobileNumber?.let { mobile ->
              isdCode?.let { isd ->
                email?.let { emailAddress ->
                  LoginRepository.sendOtpWithDetails(
                    emailAddress,
                    mobile
                      .value
                      .toString(),
                    loginType,
                    isd,
                  )
                }
              }
            }
          handleSendOtpResponse(
            isdCode,
            isMobile,
            sendOtp,
          )
        }
      }
    }
  }

  /**
   * Uses the same ISD order and profileUpdate split as onSendOtpClick, but runs on IO. It always
   * passes the result, null included, to handleLoginResponse, so missing inputs end in an error
   * toast.
   */
  fun onVerifyOtpClick(
    otp: String,
  ) {
    var finalIsData =
      if (isFromReferralProfileUpdate) {
        referralIsdCode
      } else {
        isdCodeLiveData.value
          ?.isdCode
          ?.replace(
            "+",
            "",
          )
      }
    if (isFromEditProfile == true) {
      finalIsData =
        profileIsd?.replace(
          "+",
          "",
        )
    }
    if (isFromTahLeadToProfile) {
      finalIsData = tahIsd
    }
    viewModelScope.launch(
      Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> viewModelScope.launch { flowTypes.emit(FlowTypes.ErrorToastMsg(throwable.message)) } },
    ) {
      if (loginType != "profileUpdate") {
        Log.i(
          "check",
          "onVerifyOtpClick OTP_TYPE_PROFILE_UPDATE else",
        )
        // The guest's wishlist id goes with it, empty when the guest has none yet.
        val response =
          mobileNumber?.let { mobileNum ->
            finalIsData?.let { finalIsdCode ->
              AppPreferences
                .getInstance()
                ?.getWishlistId()
                .orEmpty()
                .let { customerId ->
                  LoginRepository.registerWithOtp(
                    customerId,
                    mobileNum.value.toString(),
                    loginType,
                    finalIsdCode,
                    otp,
                  )
                }
            }
          }
        handleLoginResponse(
          response,
        )
      } else {
        Log.i(
          "check",
          "onVerifyOtpClick OTP_TYPE_PROFILE_UPDATE",
        )
        // profileUpdate verification logs in with the email and mobile; without an email the
        // response is null.
        val response =
          mobileNumber?.let { mobileNo ->
            finalIsData?.let { isd ->
              email?.let { emailId ->
                LoginRepository.loginWithMobile(
                  emailId,
                  mobileNo.value.toString(),
                  loginType,
                  isd,
                  otp,
                )
              }
            }
          }
        handleLoginResponse(
          response,
        )
      }
    }
  }

  /** Reads the status message from an error body; falls back to the last known message. */
  fun getErrorMessage(errorResponse: ResponseBody): String? {
    // ResponseBody.string() consumes the body, so it cannot be read again. Example:
    // {"status":{"code":400,"message":"Invalid OTP"}} stores 400 and "Invalid OTP" in AppUtils and
    // returns the message. An empty message or an unparsable body returns the previous
    // AppUtils.errorMessage.
    try {
      val body = errorResponse.string()
      val status = JSONObject(body).optJSONObject("status")
      if (status != null) {
        AppUtils.errorCode = status.optInt("code")
        val message = status.optString("message")
        if (!message.isNullOrEmpty()) {
          AppUtils.errorMessage = message
          return message
        }
      }
    } catch (e: Exception) {
      AppUtils.logException(e)
    }
    return AppUtils.errorMessage
  }

  /**
   * Sends the current email, possibly null. status.code true gives
   * ProfileUpdateEmailMutationSuccess, another 2xx gives ResponseSuccessFailureStatus, non-2xx
   * gives Failure, and a null response gives nothing.
   */
  fun profileUpdateWithEmail() {
    viewModelScope.launch(
      Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
    ) {
      val response = LoginRepository.updateEmail(email)
      if (response != null) {
        if (response.isSuccessful) {
          if (response.body()?.data?.profileUpdate?.status?.code == true) {
            flowTypes.emit(FlowTypes.ProfileUpdateEmailMutationSuccess(response.body()))
          } else {
            flowTypes.emit(FlowTypes.ResponseSuccessFailureStatus(response))
          }
        } else {
          flowTypes.emit(FlowTypes.Failure(response))
        }
      }
    }
  }

  /**
   * A null HTTP code, as from a null response, records nothing.
   */
  fun trackApiFailureAndToast(
    code: Int?,
    message: String?,
    screenName: String?,
    url: String?,
    info: String?,
    email: String?,
    isdCode: String,
  ) {
    if (code != null) {
      getAnalyticsTracker().trackApiFailureToast(code, message, screenName, url, info, email, isdCode)
    }
  }

  /**
   * The submit payload matches the page event's and has no referral override.
   */
  fun trackOtpSubmitEvent() {
    val sectionLabel = getLoginSectionLabel()
    val flowLabel = getFlowLabel()
    val userType = getUserTypeLabel()
    val newUserType = getLoginMode()
    val mobileType = getMobileTypeLabel()
    val isdcode = getIsdCodeDigits()
    val params = HashMap<String, Any?>()
    params["Alibaba_User_Input_Type"] = userType
    params["Alibaba_Mobile_Type"] = mobileType
    params["Alibaba_User_Type"] = newUserType
    params["Alibaba_Login_Location"] = sectionLabel
    params["Alibaba_submitted_Phone"] = submittedPhone
    val isCheckout =
      bundleModel?.navigationSource == NavigationSource.ShoppingCart || pageEntry == "Cart"
    val checkoutPrefix = if (isCheckout) "Checkout:" else ""
    if (isPhoneCollectionPopup == false) {
      params["Alibaba_Otp_Location"] = checkoutPrefix + "phone_collection_pop-up"
    } else {
      params["Alibaba_Otp_Location"] = flowLabel
    }
    params["Alibaba_Mobile_Isdcode"] = isdcode
    getAnalyticsTracker().trackOtpSubmit(pageEntry, HashMap(params))
  }

  /** Tracks a sent OTP from the Profile Edit Page. */
  fun trackProfileOtpSentEvent() {
    val mobileUserLabel = getProfileMobileType()
    val isdCode = profileIsd?.replace("+", "")
    val params = HashMap<String, Any?>()
    params["Alibaba_User_Input_Type"] = "Phone"
    params["Alibaba_Mobile_Type"] = mobileUserLabel
    params["Alibaba_User_Type"] = editProfileUserType
    params["Alibaba_Otp_Location"] = "My accounts"
    params["Alibaba_Mobile_Isdcode"] = isdCode
    params["Alibaba_Mobile_Status"] = "New number"
    params["Alibaba_Input"] = mobileNumber?.value ?: ""
    getAnalyticsTracker().trackOtpSent("Profile Edit Page", HashMap(params))
  }

  /** Tracks a verified OTP in the login / sign-up flow. */
  fun trackOtpVerifiedEvent() {
    // Outside the popup case the location is the login section label rather than the flow label,
    // or the referral label on referral pages. Referral profile updates send the fixed referral
    // payload instead.
    val sectionLabel = getLoginSectionLabel()
    val otpSectionLabel = getLoginSectionLabel()
    val userType = getUserTypeLabel()
    val newUserType = getLoginMode()
    val mobileType = getMobileTypeLabel()
    val isdcode = getIsdCodeDigits()
    val params = HashMap<String, Any?>()
    params["Alibaba_User_Input_Type"] = userType
    params["Alibaba_Mobile_Type"] = mobileType
    params["Alibaba_User_Type"] = newUserType
    params["Alibaba_Login_Location"] = sectionLabel
    params["Alibaba_Mobile_Isdcode"] = isdcode
    params["Alibaba_submitted_Phone"] = submittedPhone
    val isCheckout =
      bundleModel?.navigationSource == NavigationSource.ShoppingCart || pageEntry == "Cart"
    val checkoutPrefix = if (isCheckout) "Checkout:" else ""
    if (isPhoneCollectionPopup == false) {
      params["Alibaba_Otp_Location"] = checkoutPrefix + "phone_collection_pop-up"
    } else {
      params["Alibaba_Otp_Location"] =
        if (isFromReferralPage == true) getReferralSectionLabel() else otpSectionLabel
    }
    val verifyParams = HashMap(params)
    if (isFromReferralProfileUpdate) {
      getAnalyticsTracker().trackOtpVerified("Referral Detail Page", getReferralOtpParams())
    } else {
      getAnalyticsTracker().trackOtpVerified(pageEntry, verifyParams)
    }
  }

  /**
   * The body is null for a non-2xx or null response, and the event is emitted with it anyway.
   */
  private fun handleCartResponse(response: Response<CartInfoModel>?) {
    viewModelScope.launch {
      flowTypes.emit(FlowTypes.CartInfoModel(response?.body()))
    }
  }

  /**
   * Returns the Job so callers can wait for or cancel the cart load; the event itself comes from a
   * second coroutine in handleCartResponse.
   */
  fun fetchCartInfo(): Job =
    viewModelScope.launch {
      handleCartResponse(LoginRepository.getCartInfo())
    }

  /**
   * All tracking calls in this class go through this accessor.
   */
  fun getAnalyticsTracker() = sessionRepository

  /** The sheet's send button: sends the code to the number entered. */
  fun sendOtp(isMobFlow: Boolean?) = onSendOtpClick(isMobFlow)

  /**
   * Asks the screen to open the verification page; handleSendOtpResponse calls it after each
   * successful send.
   */
  fun onLoginVerifyOtpPageClick() {
    viewModelScope.launch {
      flowTypes.emit(FlowTypes.VerifyPage)
    }
  }

  /**
   * True only for an explicit false; null returns false.
   */
  fun isNotFromMergeScreen(): Boolean = isFromMergeScreen == false
}
