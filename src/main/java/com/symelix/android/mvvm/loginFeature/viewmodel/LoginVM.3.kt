package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinDetailModel
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.FetchDuplicateProfileModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.Profile
import com.symelix.android.mvvm.loginFeature.model.apimodel.RegisterUserRequest
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserExistsDataModel
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.nullToEmpty
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.e1
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch

/**
 * Holds login, merge-profile and analytics state for the login screens, and reports screen changes
 * by emitting PageTypes on the page-type flow.
 */
class LoginVM(application: Application) : BaseViewModel2(application) {

    var loginTypeFlow:u<LoginTypes> ?= null
    val emailLiveData = MutableLiveData<String>()
    var isdCode: MutableLiveData<ISDCodesData> = MutableLiveData()
    var profiles: ArrayList<Profile?>? = null
    var isNewUser = false
    var loginResponse: LoginResponseModel? = null
    var countryCode: String? = null
    var firstName: String? = null
    private var altProfiles: ArrayList<Profile>? = null
    private var context: Context? = null
    private var defaultCountCode: String ? = null
    private var duplicateProfile: FetchDuplicateProfileModel? = null
    private var mobileNumber: String? = null
    private var flowType: String? = null
    private var selectedProfileIndex: MutableLiveData<Int>? = null
    private var emailHistory: ArrayList<String?>? = null
    private var emailList: ArrayList<String>? = null
    private var isFbEnabled: Boolean? = null
    private var isGoogleEnabled: Boolean? = null
    private var isEmailOtpEnabled: Boolean? = null
    private var guestMode: Boolean? = null
    private var isGuest: Boolean? = null
    private var analyticsParams: HashMap<String, String?>? = null
    private var queryParams: HashMap<String, String>? = null
    private var analyticsIntData: HashMap<String, Int>? = null
    private var analyticsListParams: HashMap<String, ArrayList<String>>? = null
    private var analyticsIntListParams: HashMap<String, ArrayList<Int>>? = null

    fun createWishlistIdForLogin(fromWhichPage: String, type: String?, signin: String?, accessToken: String) {
        // Any exception from the guest-token call or the emit goes to FbLoginErrorHandler instead
        // of the default coroutine handler.
        viewModelScope.launch(e1.b() + FbLoginErrorHandler(CoroutineExceptionHandler.Key, this@LoginVM)) {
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
        viewModelScope.launch(e1.c() + LoginExceptionHandler(CoroutineExceptionHandler.Key, this)) {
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
        viewModelScope.launch(e1.b()) {
            WhatsappOptinSubmitBlock(req)
        }
    }

    fun createWishlistIdForOneTapVerify(userExistsDataModel: UserExistsDataModel, correlationId: String) {
        // Failures in the guest-token call or handleUserExists are routed to
        // OneTapVerifyErrorHandler.
        viewModelScope.launch(e1.b() + OneTapVerifyErrorHandler(CoroutineExceptionHandler.Key, this@LoginVM)) {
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
}
