package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppConstants
import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.FetchDuplicateProfileModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoaderTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponseForFbEmail
import com.symelix.android.mvvm.loginFeature.model.uimodel.BundleModel
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.util.nullToEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

// View model behind the login screens: page navigation (OTP, merge, Facebook email,
// phone selection) and the state shared between those pages.
class LoginViewModel(application: Application) : BaseViewModel2(application) {

    companion object

    var duplicateProfile: FetchDuplicateProfileModel? = null

    var isAutoLoginPending = false

    var firstName: String? = null
    var countryCode: String? = null
    var mobileNumber: String? = null
    var isdCodes: ArrayList<ISDCodesData>? = null

    var loginData: LoginDataModel? = null

    private var addressBook: NewAddressBookModel? = null
    var isOtpResent: Boolean = false
    var emailAddress: String? = null
    var lastName: String? = null
    private var otpResendCount: Int = 0
    var otpValue: String? = null
    var otpRequestId: String? = null
    private var previousLoginData: LoginDataModel? = null
    var associateMobile: String? = null
    var linkedEmails: ArrayList<String>? = null
    var bundleModel: BundleModel? = null
    var isPhoneAutoFillShown: Boolean? = null
    var loginResponse: LoginResponseModel? = null
    var isNewUser: Boolean = false

    /**
     * Holds the Application, whose lifetime covers the view model, so no Activity is retained.
     */
    private var context: Context = application
    var fbLoginFlag: Boolean? = null

    /**
     * These flows have no replay and no buffer: emit suspends until every collector takes the
     * value, and a value emitted with no collector is lost.
     */
    var loginTypeFlow = MutableSharedFlow<LoginTypes>()
    var fbEmailOtpFlow = MutableSharedFlow<SendOtpResponseForFbEmail>()
    var loaderFlow = MutableSharedFlow<LoaderTypes>()

    var isLoading = MutableLiveData<Boolean>()
    var loginType: String? = null
    var errorMessage = MutableLiveData<String>()
    var isContinueEnabled = MutableLiveData<Boolean>()
    var isOtpError = MutableLiveData<Boolean>()
    var isTermsChecked = MutableLiveData<Boolean>()
    /**
     * Starts at 0, while the other validity fields start null until first set.
     */
    var emailValid = MutableLiveData<Int?>().apply { value = 0 }
    var mobileValid = MutableLiveData<Int?>()
    var otpValid = MutableLiveData<Int?>()
    var progressAlpha = MutableLiveData<Float>()
    /**
     * Starts at 0 rather than null.
     */
    var maxAttempts = MutableLiveData<Int?>().apply { value = 0 }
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
    var isEmailVerified: Boolean? = null
    var isFromCheckout: Boolean? = null
    var isFromCart: Boolean? = null
    var isFromWishlist: Boolean? = null
    var socialToken: String? = null
    var isMobileVerified: Boolean? = null
    var isSocialLogin: Boolean? = null
    var isDuplicateProfile: Boolean? = null
    var isMergeFlow: Boolean? = null
    var mergeMessage: String? = null

    /**
     * Taken from the runtime class, so a subclass reports its own name.
     */
    private val screenTag: String = javaClass.simpleName

    fun clearLoginPreferences() {
        preferences.clearLoginData()
    }

    fun onClickOTPUsingPhone() {
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.GetOTPViaMobilePage)
        }
    }

    fun onEnterOtpClick() {
        viewModelScope.launch {
            // The contact type is set to MOBILE before the page event goes out, so it is already
            // in place when EnterOtpPage is requested.
            updateOtpType(AppConstants.ContactType.MOBILE)
            pageTypeFlow.emit(PageTypes.EnterOtpPage)
        }
    }

    /**
     * Returns "" when the response or any nested merge field is null, so callers never get null.
     */
    fun getFormattedMergeMobile(): String {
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
            // The check runs 200 ms after the click and inside viewModelScope, so it is dropped if
            // the view model is cleared during that wait.
            delay(200L)
            checkUserMobileExists()
        }
    }

    fun onLoginClick() {
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.LoginPage)
        }
    }

    fun onLoginVerifyOtpPageClick() {
        // viewModelScope defaults to Dispatchers.Main.immediate; plain Main always posts, so this
        // emit runs only after the current main-thread work returns.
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
}
