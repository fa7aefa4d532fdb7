package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoaderTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.uimodel.BundleModel
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.nullToEmpty
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LoginVM(application: Application) : BaseViewModel2(application) {

    // region LiveData Variables
    private lateinit var emailLiveData: MutableLiveData<String?>
    private lateinit var emailLive: MutableLiveData<String?>

    private lateinit var countLive: MutableLiveData<Int>
    private lateinit var attemptCount: MutableLiveData<Int>
    private lateinit var lockoutSeconds: MutableLiveData<Int>
    private lateinit var maxAttempts: MutableLiveData<Int>
    private lateinit var digitRuleState: MutableLiveData<Int>
    private lateinit var errorCodeState: MutableLiveData<Int>

    private lateinit var ctaLabel: MutableLiveData<String?>
    private lateinit var isdCode: MutableLiveData<ISDCodesData?>
    private var bundleModel: BundleModel? = null

    private var loginType: String? = null
    private var firstName: String? = null
    private var countryCode: String? = null

    private lateinit var otpPageLiveData: MutableLiveData<OtpPageModel?>

    private var associateMobile: String? = null
    private lateinit var loginTypeFlow: MutableSharedFlow<LoginTypes?>


    private var loginResponse: LoginResponseModel? = null
    private var cachedName: String? = null
    private var cachedOtp: String? = null

    private var fbLoginFlag: Boolean? = null
    private lateinit var context: Context
    private var guestMode: Boolean? = null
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
    // endregion

    companion object
}
