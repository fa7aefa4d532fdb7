package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainApplication
import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.Profile
import com.symelix.android.mvvm.loginFeature.model.apimodel.RegisterUserRequest
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserExistsDataModel
import com.symelix.android.mvvm.loginFeature.model.uimodel.BundleModel
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.nullToEmpty
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : BaseViewModel2(application) {

    private var associateMobile: String? = null
    private var addressBook: NewAddressBookModel? = null
    private var profileList: ArrayList<Profile>? = null
    private var registerUserRequest: RegisterUserRequest? = null
    private var loginInput: String? = null
    private var loginData2: LoginDataModel? = null
    private var valueList: ArrayList<String>? = null
    private var bundleModel: BundleModel? = null
    private var context: Context? = null
    private var fbLoginFlag: Boolean? = null
    private var loginTypeFlow: u<LoginTypes>? = null
    private var loginLabel: String? = null
    private var textLiveData: MutableLiveData<String>? = null
    private var flagLiveData: MutableLiveData<Boolean>? = null
    private var countLiveData: MutableLiveData<Int>? = null
    private var secondCountLiveData: MutableLiveData<Int>? = null
    private var emailLiveData = MutableLiveData<String>()
    private var isdCode = MutableLiveData<ISDCodesData>()
    private var otpPageLiveData: MutableLiveData<OtpPageModel>? = null

    private var isNewUser2: Boolean? = null
    private var isEmailVerified: Boolean? = null
    private var isFinalPageOpened: Boolean? = null
    private var secondFlag: Boolean? = null

    private var isFromOneTap: Boolean? = null
    private var thirdFlag: Boolean? = null

    companion object

    private fun completeProfileOrPincode() {

        // Profile completion opens only when all three flags are set as tested; a null in any of
        // them, such as a user whose status is unknown, falls through to the pincode page.
        if (fbLoginFlag == true && isNewUser2 == false && isEmailVerified == true) {
            viewModelScope.launch {
                pageTypeFlow.emit(PageTypes.ProfileCompletionPage)
            }
        } else {
            viewModelScope.launch {
                pageTypeFlow.emit(PageTypes.OnBoardingPincodePage)
            }
        }
    }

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

                prefs.firstName = firstName ?: prefs.firstName
                prefs.lastName = lastName ?: prefs.lastName
                prefs.profileImage = profileImage ?: prefs.profileImage
                prefs.email = email ?: prefs.email
                prefs.phone = phone ?: prefs.phone
            }

            if (mLoginModel.data?.hasDuplicates == true) {
                // Stored as the int 1; the key is only ever set here, never cleared.
                AppPreferences.getExistingInstance()?.setIntForKey("hasDuplicatesAndMergeNotCompleted", 1)
            }
            checkPincodeAvailability(this.pincode)
            AppPreferences.getExistingInstance()?.setStringForKey("isdCode", isdCode)
            // The application receives the value stored before this login (2 when the key is
            // absent), and only then is the key overwritten with 2.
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
            // A null in the response keeps the earlier value; completeProfileOrPincode later reads
            // both flags.
            isNewUser2 = isNewUser ?: isNewUser2
            this@LoginViewModel.isEmailVerified = isEmailVerified ?: this@LoginViewModel.isEmailVerified
        }
        trackLoginTraits(mLoginModel)
        loginData2 = mLoginModel
        this.isFromOneTap = isFromOneTap
        callGetWishListCountDataForNormalUser()
    }

    private fun updateCustomerContact(
        mobile: String?,
        fullName: String?,
        email: String?
    ){

        val tahCartId = AppPreferences.getExistingInstance()?.getTahCartId()
        // Without a cart id there is no cart to update, so no request is sent.
        if(!AppUtils.isNotBlank(tahCartId)){
            return
        }
        val explorePageRequest : HashMap<String,String?> = HashMap<String,String?>()
        // Contact number and email are always put, even as null values, while the name key is
        // added only when non-blank.
        explorePageRequest["customer_contact_no"] = mobile
        explorePageRequest["customer_email"] = email
        if(AppUtils.isNotBlank(fullName)) {
            explorePageRequest["customer_name"] = fullName
        }
        val tahUrl = tahCartId

        viewModelScope.launch(ioContext) {
            UpdateTahCartMobileCoroutine(tahUrl, explorePageRequest)
        }
    }

    private fun resolveCountryType(): String{
        // Logins that are not by mobile report "NA" regardless of the selected country.
        return if (getLoginMethod() == "Mobile") {
            // Any name other than "India", including a null ISD code, counts as international.
            if(this.isdCode.value?.name != "India")
                "International"
            else
                "India"
        }
        else
            "NA"
    }

    private fun launchEmailCheck() {
        val handler = WishlistErrorLaunchHandler(CoroutineExceptionHandler, this)
        // Network work runs on IO, and the handler catches failures that would otherwise be thrown
        // out of viewModelScope.
        viewModelScope.launch(Dispatchers.IO + handler) {
            val userInfo = this@LoginViewModel.errorMessage4.value.nullToEmpty()
            val data = LoginRepository.checkUserExists(userInfo)
            handleUserExistsResponse(data)
        }
    }

    private fun proceedWithOneTapBureauCall(model:UserExistsDataModel) {
        val handler4 = OneTapBureauExceptionHandler(CoroutineExceptionHandler, this)
        viewModelScope.launch(Dispatchers.IO + handler4) {
            pageTypeFlow.emit(PageTypes.OneTapLogin(model))
        }
    }

    private fun checkPincodeAvailability(pinCode: String?) {
        val tahCartId = AppPreferences.getExistingInstance()?.getTahCartId()
        if (!AppUtils.isNotBlank(tahCartId)) {
            return
        }
        val explorePageRequest: java.util.HashMap<String, String?> = java.util.HashMap<String, String?>()


        explorePageRequest["pincode"] = pinCode
        val tahUrl = tahCartId
        val handler =
            HttpErrorLogHandler(CoroutineExceptionHandler, this)
        viewModelScope.launch(Dispatchers.IO + handler) {
            com.symelix.android.mvvm.loginFeature.viewmodel.UpdateTahPincodeCoroutine(tahUrl, explorePageRequest)
        }
    }


    private fun launchMobileCheck() {
        // The dial code is sent without its plus sign, so "+44" becomes "44"; a null ISD code
        // yields null.
        val isdCodeString = this.isdCode.value?.dialCode?.replace("+", "")

        // The length check applies only to India; numbers for other countries go to the server
        // unchecked.
        if(this.isdCode.value?.name == "India")
        {
            // Indian mobile numbers must have exactly 10 digits
            if (this.emailLiveData.value.nullToEmpty().length!=10)
            {
                // This runs on the main dispatcher so LiveData.value can be set directly, and the
                // loader is ended before the error message is shown.
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.PageLoaderEnd)
                    snackbarMessageLiveData.value =
                        loginResponse?.commonConfig?.loginData?.loginErrorMobile
                }
                return
            }
        }

        val handler = LaunchMobileCheckExceptionHandler(CoroutineExceptionHandler, this,isdCodeString)
        viewModelScope.launch(Dispatchers.IO + handler) {
            val userInfo = errorMessage4.value.nullToEmpty()
            val isdCode = isdCodeString
            val data = LoginRepository.checkUserExistsWithId(userInfo, isdCode)
            handleUserExistsResult(data)
        }
    }

    private fun loadAssociateCustomerCall(isAssociateTahCartId: Boolean?, addressBook: NewAddressBookModel?) {
        this.addressBook = addressBook
        Log.i("check", "loadAssociateCustomerCall")
        associateMobile?.let { sendLoginAnalytics(it) }
        // Only an associated cart needs its info reloaded; otherwise the flow moves straight on to
        // the final pages.
        if (isAssociateTahCartId == true) {
            getCartInfoAfterLogin()
        } else {
            viewModelScope.launch {
                openFinalPages()
            }
        }
    }

    private fun fetchUserInfoCall(mobile: String?, email: String?) {
        val handler1 = FetchUserInfoExceptionHandler(CoroutineExceptionHandler, this, email)
        viewModelScope.launch(Dispatchers.IO + handler1) {
            // The lookup needs both values; if either is null, the handler still runs and receives
            // null.
            val data = if (mobile != null && email != null)
                LoginRepository.fetchCustomerInfo(mobile, email)
            else null
            handleUserDetailsCheckout(data)

        }
    }
}
