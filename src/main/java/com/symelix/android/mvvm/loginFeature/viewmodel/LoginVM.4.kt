package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserExistsDataModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginVM(application: Application) : BaseViewModel2(application) {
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

    companion object {

    }
}
