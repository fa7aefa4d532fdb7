package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppConstants
import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.Profile
import com.symelix.android.mvvm.loginFeature.model.uimodel.BundleModel
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * This holds login and signup state across the flow's pages for as long as the view model lives,
 * including across configuration changes.
 */
class LoginViewModel(
    application: Application,
) : BaseViewModel2(application) {

    private var countryCode: String? = null

    private var analyticsStrParams: HashMap<String, String>? = null
    private var qParams: HashMap<String, String>? = null
    private var analyticsIntParams: HashMap<String, Int>? = null
    private var analyticsStrListParams: HashMap<String, ArrayList<String>>? = null
    private var analyticsIntListParams: HashMap<String, ArrayList<Int>>? = null
    private var defaultCountCode: String? = null
    /**
     * With no replay or buffer, emit waits until every current collector has received the value,
     * and a value emitted while nothing is collecting is dropped, so the page must be collecting
     * before navigation events fire.
     */
    val pageTypeFlow: MutableSharedFlow<PageTypes> = MutableSharedFlow()
    private var firstName: String? = null
    private var mobileNumber: String? = null
    private var _email: String? = null
    private var deviceId: String? = null
    private var _loginData: LoginDataModel? = null
    private var addressListNewModel: NewAddressBookModel? = null
    private var cartInfoModel: CartInfoModel? = null
    private var isGuestMode: Boolean = false
    private var isFinalPageOpened: Boolean? = false
    private var bundleModel: BundleModel? = null
    private var isEmailverified: Boolean? = false

    private var emailHistory: ArrayList<String> = arrayListOf()
    /**
     * This starts as null, unlike isEmailverified, which starts as false; both read as false in
     * isRegisterPending.
     */
    private var isGoogleEnabled: Boolean? = null
    private var isPhoneverified: Boolean? = null
    private var _signupData: LoginDataModel? = null
    private var isFromOneTap: Boolean? = null

    private var isSocialLogin: Boolean? = null
    private var context : Context? = null
    private var fbLoginFlag : Boolean? = false
    var profiles: ArrayList<Profile>? = null

    private var loginTypeFlow: MutableSharedFlow<LoginTypes>? = MutableSharedFlow()

    private var activeStep = 0
    private var isNewUser: Boolean? = false
    /**
     * Only the loading state has an initial value; the other LiveData fields start empty, so their
     * observers get nothing until a value is set.
     */
    private var isLoading: MutableLiveData<Boolean>? =
        MutableLiveData(false)
    private var _otpLength: MutableLiveData<Int>? = MutableLiveData()
    private var otpPageLiveData: MutableLiveData<OtpPageModel>? = MutableLiveData()
    private var countdownSeconds: MutableLiveData<Int>? = MutableLiveData()
    private var errorMessage: MutableLiveData<String>? = MutableLiveData()
    private var _errorMessage2: MutableLiveData<String>? = MutableLiveData()
    private var mobileValid: MutableLiveData<Int>? = MutableLiveData()
    private var altProfiles: ArrayList<Profile> = arrayListOf()
    private var isdCode: MutableLiveData<ISDCodesData>? = MutableLiveData()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var otpType: AppConstants.ContactType
    private var _otpMessage: MutableLiveData<String>? = MutableLiveData()
    private var _maxAttempts: MutableLiveData<Int>? = MutableLiveData()
    private var _successState: MutableLiveData<Boolean>? = MutableLiveData()
    private var accountUnicNumber: String? = null

    private var isOtpRequired: Boolean? = false
    private var phoneVerification: Boolean? = false

    val phoneVerified2: Boolean?
        get() = isPhoneverified

    /**
     * Null flags count as false here; only an explicit true on either flag makes this true.
     */
    val isRegisterPending: Boolean
        get() = isEmailverified == true || isGoogleEnabled == true

    val emailVerified: Boolean?
        get() = isEmailverified

    val googleEnabled: Boolean?
        get() = isGoogleEnabled

    /**
     * This returns the held list itself, so changes a caller makes also change the view model's
     * profiles.
     */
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
        get() = bundleModel?.l() != true && bundleModel?.i() != NavigationSource.ShoppingCart

    /**
     * This starts at 0 and only changes when activeStep is assigned.
     */
    val attemptCount: Int
        get() = activeStep

    val maxAttempts: MutableLiveData<Int>?
        get() = _maxAttempts

    val otpLength: MutableLiveData<Int>?
        get() = _otpLength

    val otpMessage: MutableLiveData<String>?
        get() = _otpMessage

    val errorMessage4: MutableLiveData<String>?
        get() = errorMessage

    val mobileValidLiveData: MutableLiveData<Int>?
        get() = mobileValid

    val bundle: BundleModel?
        get() = bundleModel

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
        get() = addressListNewModel

    val loginData: LoginDataModel?
        get() = _loginData

    /**
     * This reads isNewUser, which starts false, so it stays false until isNewUser is set.
     */
    val otpRequired: Boolean?
        get() = isNewUser

    fun popToPreviousPage() {
        // Launched in viewModelScope because emit suspends; it is cancelled once the view model is
        // cleared.
        viewModelScope.launch {
            pageTypeFlow.emit(
                PageTypes.PopToPreviousPage
            )
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.BackClick)
        }
    }

    fun onContinueClick() {
        sessionRepository.onContinueClick()
    }

    companion object
}
