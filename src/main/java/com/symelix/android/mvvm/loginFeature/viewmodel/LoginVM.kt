package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.activity.MainApplication
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.model.apimodel.FetchDuplicateProfileModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoaderTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.Profile
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.nullToEmpty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Response
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.uimodel.BundleModel
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import com.symelix.android.Utils.AppConstants
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinDetailModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.RegisterUserRequest
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserExistsDataModel
import com.symelix.android.mvvm.util.helpers.UserPreferences
import java.util.ArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.jvm.internal.Ref

class LoginVM(application: Application) : BaseViewModel2(application) {

    val loginTypeFlow = MutableStateFlow(LoginTypes.Unknown)

    val showLoader = MutableLiveData<Boolean>()

    val isLoading = MutableLiveData<Boolean>()

    /*String which declares which type of flow is being processed,
     * e.g. "SignupType" or "profileMerge"
     */
    var flowType: String? = null

    val countLive = MutableLiveData<Int>()

    val emailLiveData = MutableLiveData<String>()

    val ctaLabel = MutableLiveData<String>()

    //OtpPageModel liveData
    val otpPageLiveData = MutableLiveData<OtpPageModel>()

    /**
     * The Application context outlives any screen, so holding it does not keep an Activity alive.
     */
    private var context: Context = application

    var profiles: ArrayList<Profile>? = null

    var emailList: ArrayList<String>? = null

    var altProfiles: ArrayList<Profile>? = null

    private var duplicateProfile: FetchDuplicateProfileModel? = null

    private var isAutoLoginPending = false

    private var mergeStep: Int? = null

    private var isFbEnabled: Boolean? = null

    private var guestMode: Boolean? = null

    private var fbLoginFlag: Boolean? = null

    private var statusFlag: Boolean? = null

    /**
     * This method is used to load fetchDuplicateProfile data
     */
    private fun loadFetchDupProfileData(response: Response<FetchDuplicateProfileModel>?) {
        val data: FetchDuplicateProfileModel? = response?.body()
        val profileInfo = data?.fetchProfDupModel?.mergeProfileInfo
        // nothing is done when the duplicate state is unknown
        if(profileInfo?.isDuplicate != null) {
            // Only a verified, finished duplicate check opens the merge page; mergeStep starts at
            // 1 and the profile list becomes altProfiles.
            if(profileInfo.isDuplicate == true && profileInfo.isOtpVerified == true && profileInfo.inProgress == false){
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.MergeMainPageAfterCheck)
                }
                duplicateProfile = response?.body()
                mergeStep = 1
                altProfiles  = duplicateProfile?.fetchProfDupModel?.mergeProfileInfo?.profileList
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
        Log.i("jdoe", "loadLoginAuthData")
        // Signup flows skip email-login tracking, which also needs both a phone number and an ISD
        // code.
        if (flowType != "SignupType") {
            val phoneNumber = data.data?.phoneNumber
            if (phoneNumber != null) {
                val isdCode = data.data?.isdCode
                if (isdCode != null) {
                    trackEmailLogin(emailLiveData.value.nullToEmpty(), phoneNumber, isdCode)
                }
            }
        }
        viewModelScope.launch {
            handleLoginMerge(data, b)
        }
    }

    private fun loadSubmitMergeCallData(response: Response<LoginDataModel>?) {
        // Success needs a response, an HTTP success and a true status code; anything else ends the
        // merge loader and shows the error toast.
        if (response != null && response.isSuccessful && response.body()?.status?.code == true) {
            viewModelScope.launch{
                (getApplication<Application>() as MainApplication).setDuplicatesStatus(0)
                setPhoneNumber2("MergeCompleted")
                AppPreferences.getExistingInstance()?.setIntForKey("hasDuplicatesAndMergeNotCompleted", 0)
                pageTypeFlow.emit(PageTypes.ToastMsg(response.body()?.status?.message))
                setLoginDataModel(response.body())
            }
            // The label is "emails/profiles", e.g. 2 emails and 3 profiles give "2/3"; a null list
            // prints "null".
            trackMergeProgress("Proceed", "${emailList?.size}" + "/" + "${profiles?.size}")
            // Only whether a user id exists is logged, never its value.
            Log.d("check", "authToken==" + (if (AppPreferences.getExistingInstance()?.userId != null) "<redacted>" else null))
            Log.d("check", "email==" + AppPreferences.getExistingInstance()?.profileEmail)
            fetchUserInfoCall(AppPreferences.getExistingInstance()?.userId, AppPreferences.getExistingInstance()?.profileEmail ?: null)
        } else {
            viewModelScope.launch {
                loaderFlow.emit(LoaderTypes.MergerSubmitPageLoaderEnd)
            }
            viewModelScope.launch {
                pageTypeFlow.emit(PageTypes.ToastErrorMsg(response?.body()?.status?.message))
            }
        }
    }

    private lateinit var emailLive: MutableLiveData<String?>

    private lateinit var attemptCount: MutableLiveData<Int>

    private lateinit var lockoutSeconds: MutableLiveData<Int>

    private lateinit var maxAttempts: MutableLiveData<Int>

    private lateinit var digitRuleState: MutableLiveData<Int>

    private lateinit var errorCodeState: MutableLiveData<Int>

    private var bundleModel: BundleModel? = null

    private var loginType: String? = null

    private var associateMobile: String? = null

    private var cachedName: String? = null

    private var cachedOtp: String? = null

    private var queryParams: HashMap<String?, String?>? = null

    private var isFinalPageOpened: Boolean? = null

    // endregion



    // region Verify OTP API Call
    fun onVerifyOTPClicked(otp: String) {
        // The "+" is stripped before the dial code is sent.
        val countryCode = isdCode.value?.dialCode?.replace("+", "")
        viewModelScope.launch(Dispatchers.IO + HttpErrorLaunchHandler(this)) {
            setPhoneNumber2("OtpLogin")
            // A missing input, country code or token still reaches the handler as a null response
            handleLoginResponse(
                errorMessage4?.let { input ->
                    countryCode?.let { code ->
                        AppPreferences.getInstance()?.wishlistId?.let { token ->
                            LoginRepository.registerWithOtp(
                                token,
                                input.value.nullToEmpty(),
                                otpToken,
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
            attemptCount.value = -1
            lockoutSeconds.value = -1
            maxAttempts.value = -1
            digitRuleState.value = -1
            // When underline errors are hidden, the previous errorCodeState is kept.
            if (showUnderlineError) errorCodeState.value = 0
            return false
        }

        countLive.value = if (password.length >= 8) 1 else 0
        attemptCount.value = if (password.matches(".*[a-z].*".toRegex())) 1 else 0
        lockoutSeconds.value = if (password.matches(".*[A-Z].*".toRegex())) 1 else 0

        val regex = loginResponse?.commonConfig?.signupData?.signUpPwdRegex
        // Without a configured regex this rule stays 0, so the password can never pass all five
        // rules.
        maxAttempts.value = if (regex != null && password.matches(regex.toRegex())) 1 else 0

        digitRuleState.value = if (password.matches(".*[0-9].*".toRegex())) 1 else 0

        // Valid only when all five rules pass
        val isValid = countLive.value!! + attemptCount.value!! + lockoutSeconds.value!! +
                maxAttempts.value!! + digitRuleState.value!! >= 5

        // Stays 1 for an invalid password when underline errors are hidden.
        errorCodeState.value = if (!isValid && showUnderlineError) 0 else 1
        return isValid
    }

    // endregion

    // region Email Login API Call

    fun onVerifyOTPClickedForEmail(otp: String) {
        // The email path needs no country code. A missing input or token passes a null response to
        // handleLoginResponse.
        viewModelScope.launch(Dispatchers.IO + ErrorDispatchHandlerAlt(this)) {
            handleLoginResponse(
                errorMessage4?.let { input ->
                    AppPreferences.getInstance()?.wishlistId?.let { token ->
                        LoginRepository.loginWithEmail(
                            token,
                            input.value.nullToEmpty(),
                            otpToken,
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
        viewModelScope.launch(Dispatchers.IO + CheckEmailExceptionHandler(this)) {
            checkEmailExistsCoroutine(email, this@LoginVM)
        }
    }

    fun getDisplayMobile(): String? {
        // Returns "" only outside the mobile flow when firstName is null or empty. In the mobile
        // flow it returns the countryCode property as stored.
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
        // The non-null assertion throws on the calling thread before anything is launched if no
        // ISD code is selected. The "+" is stripped, so "+44" becomes "44".
        val countryCode = isdCode.value?.dialCode?.replace("+", "")!!
        viewModelScope.launch(Dispatchers.IO) {
            checkMobileExistsCoroutine(mobile, countryCode, this@LoginVM)
        }
    }

    // endregion

    fun checkUserMobileExistsCall() {
        // The loader starts before the network check, so the offline path emits only a toast.
        viewModelScope.launch { pageTypeFlow.emit(PageTypes.PageLoaderStart) }
        if (!NetworkUtils.isNetworkAvailable(appContext())) {
            viewModelScope.launch { pageTypeFlow.emit(PageTypes.ToastErrorMsg("Turn On your Network connection")) }
            return
        }

        // Empty input shows the configured empty-field error and makes no request.
        if (emailLiveData.value.nullToEmpty().isEmpty()) {
            emailLive.value = loginResponse?.commonConfig?.loginData?.loginEmtpyEror
            emitPageLoaderEnd()
            return
        }

        if (AppUtils.isValidEmail(emailLiveData.value.nullToEmpty())) {
            // getDisplayMobile reads this label to tell the email flow from the mobile flow.
            ctaLabel.value = "Change Email"
            launchEmailCheck()
        } else if (AppUtils.isValidPhoneNumber(emailLiveData.value.nullToEmpty()) || isdCode.value?.name != "India") {
            ctaLabel.value = "Change Mobile"
            launchMobileCheck()
        } else {
            // Invalid Indian input: show the matching inline error
            viewModelScope.launch { pageTypeFlow.emit(PageTypes.PageLoaderEnd) }
            // Numeric input is taken as a mistyped mobile number, and anything else as a mistyped
            // email.
            if (AppUtils.isDouble(emailLiveData.value.nullToEmpty())) {
                emailLive.value = loginResponse?.commonConfig?.loginData?.loginErrorMobile
            } else {
                emailLive.value = loginResponse?.commonConfig?.loginData?.loginErrorEmail
            }
        }
    }

    // region Final Page Opening Logic
    fun openFinalPages() {
        Log.d("dana", "openFinalPage enter")
        bundleModel?.let { bundle ->
            Log.d("dana", "deeplink" + bundle.deeplink)
            // Deeplink navigation does not return early, so navigationPages still runs for the
            // same bundle.
            if (bundle.deeplink == true) openDeeplinkNav(bundle)
            Log.d("dana", "sourcePage" + bundle.sourcePage)
            navigationPages(bundle)
        }
        // The loaders are ended even when bundleModel is null, so the screen never stays in a
        // loading state here.
        viewModelScope.launch {
            loaderFlow.emit(LoaderTypes.MergerSubmitPageLoaderEnd)
            pageTypeFlow.emit(PageTypes.PasswordPageLoaderEnd)
            pageTypeFlow.emit(PageTypes.PageLoaderEnd)
        }
    }

    /**
     * Holds login, merge-profile and analytics state for the login screens, and reports screen changes
     * by emitting PageTypes on the page-type flow.
     */

    var isdCode: MutableLiveData<ISDCodesData> = MutableLiveData()

    var isNewUser = false

    var loginResponse: LoginResponseModel? = null

    var countryCode: String? = null

    var firstName: String? = null

    private var defaultCountCode: String ? = null

    private var mobileNumber: String? = null

    private var selectedProfileIndex: MutableLiveData<Int>? = null

    private var emailHistory: ArrayList<String?>? = null

    private var isGoogleEnabled: Boolean? = null

    private var isEmailOtpEnabled: Boolean? = null

    private var isGuest: Boolean? = null

    private var analyticsParams: HashMap<String, String?>? = null

    private var analyticsIntData: HashMap<String, Int>? = null

    private var analyticsListParams: HashMap<String, ArrayList<String>>? = null

    private var analyticsIntListParams: HashMap<String, ArrayList<Int>>? = null

    fun createWishlistIdForLogin(fromWhichPage: String, type: String?, signin: String?, accessToken: String) {
        // Any exception from the guest-token call or the emit goes to FbLoginErrorHandler instead
        // of the default coroutine handler.
        viewModelScope.launch(Dispatchers.IO + FbLoginErrorHandler(CoroutineExceptionHandler.Key, this@LoginVM)) {
            Log.d("check" , "createWishlistIdForFb try")
            getPageTypeFlow().emit(PageTypes.WishListIdCall(
                LoginRepository.getGuestToken(),
                fromWhichPage,
                type,
                signin,
                accessToken
            ) )
        }
    }

    fun openVerifyMobileBottomSheet() {
        isFbEnabled = false
        // Both fields are set synchronously, before the bottom sheet event is emitted.
        flowType = "registerOtp"
        viewModelScope.launch {
            getPageTypeFlow().emit(PageTypes.LoginBottomSheetPage)
        }
    }

    fun setSelectedIsdCode(selectedCode: ISDCodesData) {
        isdCode.value = selectedCode
    }

    fun getMergeProfileMessage(): String? {
        // The return inside apply exits the whole function. With no title configured, control
        // falls through and null is returned.
        loginResponse?.commonConfig?.mergeData?.mergeLandingData?.mergeLandingWarningTitle?.apply {
            // If profileCount is missing, toString() on the null gives the text "null" in place of
            // %d.
            return this.replace("%d", duplicateProfile?.fetchProfDupModel?.mergeProfileInfo?.profileCount.toString())
        }
        return null
    }

    fun getMergeLandingMessage(): String? {
        var message: String? = null
        // With no number held here, the number stored in UserPreferences is used. If that number
        // or the header is missing, the result is null.
        if (mobileNumber == null) {
            UserPreferences.peekInstance()?.mobileNumber?.let {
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
        viewModelScope.launch(Dispatchers.Main + LoginExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            // With no stored auth token, no request is made and handleDuplicateProfile receives
            // null.
            val response = UserPreferences.peekInstance()?.authToken?.let {
                LoginRepository.fetchDuplicateProfile(
                    it,
                    UserPreferences.peekInstance()?.email
                )
            }
            handleDuplicateProfile(response)
        }
    }

    fun updateSecondaryEmailList() {
        profiles = ArrayList()
        val configProfile: ArrayList<Profile?> = ArrayList()
        // altProfiles must be set before this runs, because the !! throws otherwise. Each entry is
        // copied into profiles at the same position.
        for (index in 0 until altProfiles?.size!!) {
            configProfile.add(index, altProfiles?.get(index))
            profiles?.add(index, configProfile[index])
        }
        val position = selectedProfileIndex?.value
        // A missing selection holder or an index of -1 means no account was chosen, so a toast is
        // shown and nothing is merged.
        if (selectedProfileIndex == null || position == -1) {
            viewModelScope.launch {
                getPageTypeFlow().emit(PageTypes.ToastErrorMsg("Please Select an Account"))
            }
            return
        }
        selectedProfileIndex?.value?.let {
            // Removing the chosen profile leaves only the secondary ones. The index must fall
            // inside profiles, or removeAt throws.
            profiles?.removeAt(it)
        }
        emailHistory = ArrayList()
        emailList = ArrayList()
        // emailHistory receives the cid of each remaining profile, in the same order.
        for(i in 0 until profiles?.size!!){
            emailHistory?.add(i, profiles?.get(i)?.cid)
        }
        onMergeSecondaryEmailClick()
    }

    // Login type codes: 1000/1001 Facebook, 6 email, 8/9 Google
    fun sendLoginAnalytics(email: String?) {
        analyticsParams?.put(CHK_EmailID, email)
        if (defaultCountCode?.equals(1001) == true || defaultCountCode?.equals(1000) == true) {
            analyticsParams?.put(CHK_FacebookLogin, Yes)
            analyticsParams?.put(CHK_Login, AppConstants.UserType.registeredUserType)
            queryParams?.put(CHK_Login, AppConstants.UserType.registeredUserType)
        } else {
            analyticsParams?.put(CHK_FacebookLogin, No)
        }
        analyticsParams?.put(CHK_EmailID, email)
        analyticsParams?.put(CHK_LoginStatus, Success)
        // The key is the log-in mode only for code 6 and the sign-up mode otherwise. The value is
        // an empty string when no listed code matches.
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
        isEmailOtpEnabled = userExistsDataModel.loginFlag?.emailOtp
        isGoogleEnabled = userExistsDataModel.loginFlag?.mobileOtp
        guestMode = userExistsDataModel.loginFlag?.password
        firstName = userExistsDataModel.userData?.mobile
        countryCode = userExistsDataModel.userData?.email
        // Only the mobile-OTP flag leads anywhere. The attempt is tracked before the OTP step
        // opens.
        if(userExistsDataModel.loginFlag?.mobileOtp == true) {
            trackLoginAttempt()
            onEnterOtpClicked()
        }
    }

    fun sendWhatsappOptin(registerRequest: RegisterUserRequest) {
        val req = WhatsappOptinDetailModel()
        req.email = registerRequest.emailId
        req.mobile = registerRequest.mobileNumber
        req.isdCode = registerRequest.isdCode
        req.channel = "android"
        req.flow = "signup"
        // Both consent flags copy isGuest, so both are null until isGuest is set.
        req.branding = isGuest
        req.transactional = isGuest
        // No exception handler is added here, unlike the wishlist launches. The job is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            WhatsappOptinSubmitBlock(req)
        }
    }

    fun createWishlistIdForOneTapVerify(userExistsDataModel: UserExistsDataModel, correlationId: String) {
        // Failures in the guest-token call or handleUserExists are routed to
        // OneTapVerifyErrorHandler.
        viewModelScope.launch(Dispatchers.IO + OneTapVerifyErrorHandler(CoroutineExceptionHandler.Key, this@LoginVM)) {
            handleUserExists(LoginRepository.getGuestToken(), userExistsDataModel, correlationId)
        }
    }

    companion object {
        private const val CHK_EmailID = "CHK_EmailID"

        private const val Yes = "Yes"

        private const val No = "No"

        private const val CHK_FacebookLogin = "CHK_FacebookLogin"

        private const val CHK_Login = "CHK_Login"

        private const val CHK_LoginStatus = "CHK_LoginStatus"

        private const val Success = "Success"

        private const val CHK_LogInMode = "CHK_LogInMode"

        private const val CHK_SignUpMode = "CHK_SignUpMode"

        private const val Email_ = "Email"

        private const val Google = "Google"

        private const val Facebook = "Facebook"

        private const val CHK_Error = "CHK_Error"

        private const val NA = "NA"

        private const val CHK_PhoneNumber = "CHK_PhoneNumber"

        private const val Cart = "Cart"
    }

    // Falls back to mobile while no OTP contact type has been chosen yet.
    fun getLoginType(): AppConstants.ContactType? =
        if (::otpType.isInitialized) otpType else AppConstants.ContactType.MOBILE

    fun fetchRegisterFbWithEmail() {
        // Failures are only logged, so no page event reaches collectors on error.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
            Log.d("check", "AppCoroutineExceptionHandler new:")
        }) {
            // Nothing is emitted if the mobile number, country code, first name or login result is
            // null.
            mobileNumber?.let {
                val loginData: LoginDataModel? = countryCode2?.let { countryCode ->
                    firstName2?.let { firstName ->
                        LoginRepository.loginWithIdentity(it, firstName, countryCode)
                    }
                }
                loginData?.let {
                    pageTypeFlow.emit(PageTypes.FbResponse(loginData))
                }
            }

        }
    }

    fun fetchFbUserData(facebookId: String, facebookToken: String) {
        Log.d("check", "fetchFbUserData id${facebookId}")
        Log.d("check", "fetchFbUserData token received")
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
            Log.d("check", "Future Exception")
        }) {
            pageTypeFlow.emit(PageTypes.FbResponse(LoginRepository.loginWithCredentials(facebookId, facebookToken)))
        }
    }

    fun fetchGoogleUserData(idToken: String?, googleId: String?) {

        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
        }) {
            pageTypeFlow.emit(PageTypes.GoogleResponse(LoginRepository.loginWithIdToken(googleId, idToken)))
        }
    }

    fun proceedWithOneTapVerification(userExistsDataModel: UserExistsDataModel, correlationId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Without a stored wishlist id the coroutine ends here, with no page event and no
                // tracking.
                val wishlistId = AppPreferences.getExistingInstance()?.wishlistId ?: return@launch
                val loginData = LoginRepository.loginWithPhone(wishlistId, correlationId, "login")
                handleLoginAndUserExists(loginData, userExistsDataModel)
            } catch (error: Exception) {
                Log.d("dyne", "proceedWithOneTapVerification: ${error.message}")
                trackOtlResponse("Fail", "", "CL API", "")
                // After a failure, the user-exists data is passed on only when one-tap login is
                // enabled for users.
                if (AppPreferences.getExistingInstance()?.isOneTapLoginEnabledForUsers == true) {
                    setUserExistsData(userExistsDataModel)
                }
            }

        }

    }

    /**
     * The checks stop at the first field that fails.
     */
    fun isRegistrationInputValid(mobile: String, email: String, firstname: String, lastname: String, password: String, confirmPassword: String): Boolean = (isMobileValid(mobile) && isEmailValid(email)
            && isFirstNameValid(firstname) && isLastNameValid(lastname) && validatePassword(password, true) && isPasswordMatch(password, confirmPassword))

    fun registerUserWithOtp(mobile: String?, code: String?) {
        registerRequest.mobileNumber = mobile
        val tempCode = Ref.ObjectRef<String?>()
        tempCode.element = ""
        // Only a code containing "+" is kept, with the plus removed, so "+44" becomes "44" but
        // "44" or null leaves isdCode empty.
        if (code != null) {
            if (code.contains("+")) {
                tempCode.element = code.replace("+", "")
            }
        }
        registerRequest.isdCode = tempCode.element
        val exceptionHandler = CoroutineExceptionHandler { exception, throwable ->
            Log.d("otp", "registerUserWithOtp${throwable.message}")
            Log.d("otp", "registerUserWithOtp${exception}")
        }
        // The opt-in goes out before registration starts, whatever the registration result turns
        // out to be.
        sendWhatsappOptin(registerRequest)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            with(LoginRepository.registerUser(registerRequest)
            ) {
                handleLoginData(this, true)
            }
        }
    }

    fun verifyOTPForMobileOrEmail(otp: String) {
        Log.d("sobha", "verifyOTPForMobileOrEmail")
        // This emit runs in its own coroutine, so the loader event may arrive after the steps
        // below have begun.
        viewModelScope.launch { pageTypeFlow.emit(PageTypes.PageLoaderStart) }
        cachedOtp = otp
        loginType = "NormalLoginType"
        val prefs = AppPreferences.getExistingInstance()
        // Without a wishlist id, one is created first instead of submitting the OTP directly.
        if (AppUtils.isNotBlank(prefs?.wishlistId)) {
            Log.d("sobha", "verifyOTPForMobileOrEmail=haswishlistId")
            submitOtp(otp)
        } else {
            Log.d("sobha", "verifyOTPForMobileOrEmail=createwishlistId")
            createWishlistIdForLogin("otpPage", "", "", "")
        }
    }

    fun isOrderPresent(position: Int?): Boolean {
        // A mergeStep of 1 reads altProfiles; null or any other value reads profiles. A null
        // position or a missing list gives false.
        return position != null && (if (mergeStep == null || mergeStep != 1) {
            profiles
        } else {
            altProfiles
        })?.get(position)?.order != null
    }
}
