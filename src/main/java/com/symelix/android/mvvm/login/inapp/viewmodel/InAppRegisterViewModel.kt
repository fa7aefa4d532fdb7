/*
 * Holds the registration form state: text inputs as LiveData or two-way-bindable ObservableFields,
 * one error LiveData per input, a password visibility flag and a gender choice. Each input-change
 * callback clears the matching error, and each toggle flips its flag. A map from ISD code to data
 * gives a max length per code, looked up when the code changes. Submitting writes a debug log line
 * and sets loadingState to 4.
 */
package com.symelix.android.mvvm.login.inapp.viewmodel

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.login.inapp.model.LoginModel
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinResponse
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Response

class InAppRegisterViewModel(application: Application) :
    BaseViewModel2(application) {
    val name = MutableLiveData("")
    val email = MutableLiveData("")
    private val passwordLabel = MutableLiveData("Password")
    /**
     * backgroundDrawableLive takes this string once at construction, so reassigning the var later
     * does not change what the LiveData holds.
     */
    private var backgroundDrawable = "@drawable/bg_text_input_edit_text"
    private val backgroundDrawableLive = MutableLiveData(backgroundDrawable)
    val mobile = MutableLiveData("")
    val password = MutableLiveData("")
    val countryCode = MutableLiveData("")
    val otp = MutableLiveData("")
    val title = MutableLiveData("")
    private val errorMessage3 = MutableLiveData<String>()
    val nameInput = ObservableField("")
    val confirmPassword = ObservableField("")
    private var logMessage = ""
    val mobileInput = ObservableField("")
    val isdCode = ObservableField("")
    val passwordVisible= ObservableField(true)
    fun togglePasswordVisibility(){
        // The field starts true and is only set to true or false here, so get() is not null; the
        // toggle turns true into false and false into true.
        if(passwordVisible.get()!!){
            passwordVisible.set(false)
        }else{
            passwordVisible.set(true)
        }

    }
    val genderInput = ObservableField("")
    val addressInput = ObservableField("")
    val pincodeInput = ObservableField("")
    val emailInput = ObservableField("")
    val passwordInput = ObservableField("")
    val cityInput = ObservableField("")
    val termsAccepted = ObservableField(false)
    val infoVisible = MutableLiveData(false)

    /** Error text per input, shown on its layout; null or empty shows none. */
    val nameError = MutableLiveData<String>()
    val emailError = MutableLiveData<String>()
    val phoneError = MutableLiveData<String>()
    val passwordError = MutableLiveData<String>()
    val confirmPasswordError = MutableLiveData<String>()
    val addressError = MutableLiveData<String>()
    val cityError = MutableLiveData<String>()
    /**
     * Starts false; selectFemale and selectMale both set it back to false.
     */
    val loading = MutableLiveData(false)

    private var gender: String? = ""
    private val loginResult = MutableLiveData<LoginModel>()
    private val whatsappOptinResult = MutableLiveData<WhatsappOptinResponse>()
    private val errorEvent = MutableLiveData<Response<*>>()
    private val successMessage = MutableLiveData<String>()
    val suggestions = MutableLiveData<ArrayList<String>>()

    private val isdPosition = MutableLiveData<Int?>()
    /**
     * Keyed by ISD code string; starts empty, so every lookup returns 0 until entries are added.
     */
    private val isdCodes = HashMap<String, ISDCodesData>()

    // Looks up the max length for the given ISD code, 0 when unknown
    private fun findIsdCodeIndex(code: String): Int {
        val data = isdCodes[code]
        // A missing code or a null maxLength both fall through the Elvis operator to 0, so an
        // unknown code such as "+999" yields 0 rather than throwing.
        return data?.maxLength?:0


    }

    fun onIsdCodeSelected() {
        // The !! throws if isdCode holds null; the looked-up length is not kept here, whereas
        // updateIsdPosition stores it.
        findIsdCodeIndex(isdCode.get()!!)

        // Changing the code clears both the password LiveData and the mobile input text.
        password.value = ""
        mobileInput.set("")
    }
    fun selectFemale() {
        gender = "female"
        loading.value = false
    }

    fun selectMale() {
        gender =  "male"
        loading.value = false
    }

    fun submitRegistration() {
        // Logs logMessage, which starts empty, with a "++" prefix under tag "123456", then signals
        // code 4.
        Log.d("123456", "++$logMessage")
        loadingState.value = 4
    }

    fun updateIsdPosition() {
        val index: Int = findIsdCodeIndex(isdCode.get()!!)
        // isdPosition receives the max length from findIsdCodeIndex, or 0 when the code is
        // unknown.
        isdPosition.value = index
    }

    /**
     * Each clear method sets an empty string, not null, so bound views show blank text.
     */
    fun clearName() {name.value=""}
    fun clearOtp() {otp.value=""}
    fun clearTitle() {title.value=""}
    fun clearMobile() {mobile.value=""}
    fun clearEmail() {email.value=""}
    fun clearCountryCode() {countryCode.value=""}
    fun clearPassword() {password.value=""}

    /** Typing into an input clears the error shown on it. */
    fun onNameChanged() { nameError.value = null }
    fun onEmailChanged() { emailError.value = null }
    fun onMobileChanged() { phoneError.value = null }
    fun onPasswordChanged() { passwordError.value = null }
    fun onConfirmPasswordChanged() { confirmPasswordError.value = null }
    fun onAddressChanged() { addressError.value = null }
    fun onCityChanged() { cityError.value = null }

    /** A tap on the gender row shows or hides its info line. */
    fun onGenderClick() { infoVisible.value = infoVisible.value != true }


    companion object
}
