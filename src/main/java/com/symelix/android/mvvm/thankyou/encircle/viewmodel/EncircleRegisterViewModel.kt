/*
 * Backs a sign-up form with two-way bound name, phone, email and OTP fields and a title spinner,
 * each paired with error-text and error-visibility LiveData. initialize stores an order id from
 * the bundle and attaches callbacks that clear a field's error as soon as it changes; the phone
 * callback also rolls the verification state back. The validate methods flag bad input and return
 * false, so the view can chain them before launching a request. The three launch methods call
 * EncircleRepository on an IO context and post each result to its own response LiveData for the
 * view to observe, while the setStep methods write step numbers into the inherited loadingState.
 */
package com.symelix.android.mvvm.thankyou.encircle.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.SpannableString
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainApplication
import com.symelix.android.models.cartModel.EncircleValidateOtpResponse
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.tah.booking.model.binding.SlotListModel
import com.symelix.android.mvvm.thankyou.EncircleRepository
import com.symelix.android.mvvm.thankyou.encircle.model.EncircleEnrollMember
import com.symelix.android.mvvm.thankyou.encircle.model.EncircleRegisterResponse
import kotlinx.coroutines.launch

class EncircleRegisterViewModel(application: Application) :
    BaseViewModel2(application) {

    /**
     * Set only by initialize from the "orderId" bundle key; it stays null when the bundle or key
     * is missing and is passed as is to registerEncircleMember.
     */
    private var orderId: String? = null

    val name = ObservableField("")
    val nameError = MutableLiveData("")
    val nameErrorVisible = MutableLiveData(
        false
    )
    val phone = ObservableField("")
    val phoneError = MutableLiveData("")
    val phoneErrorVisible = MutableLiveData(
        false
    )

    val otpInfo = MutableLiveData("")
    /**
     * Starts true; the name, email and phone validators set it false on failure and the phone
     * callback sets it true again.
     */
    val loading = MutableLiveData(true)
    val textColor = MutableLiveData(R.color.text_color)

    val email = ObservableField("")
    val emailError = MutableLiveData("")
    val emailErrorVisible = MutableLiveData(
        false
    )
    val otp = ObservableField("")

    val otpError = MutableLiveData("")
    val otpErrorVisible = MutableLiveData(
        false
    )

    val otpSentVisible = MutableLiveData(
        false
    )

    val verifyErrorVisible = MutableLiveData(
        false
    )
    val verifyLabel = MutableLiveData("")

    /**
     * Index 0 is a placeholder that validateTitle rejects; registerUser sends the selected entry
     * trimmed, so "Mr. " goes out as "Mr.".
     */
    val titles = listOf(
        SpannableString("Title"),
        SpannableString("Mr. "),
        SpannableString("Ms. "),
        SpannableString("Mrs.")
    )

    /**
     * Built over the same list, so selectedTypePosition indexes titles directly.
     */
    val titleModel = SlotListModel(titles)

    val titleErrorVisible = MutableLiveData(
        false
    )

    /**
     * Whether the title spinner takes a selection; nothing in the form locks it.
     */
    val spinnerEnabled = MutableLiveData(true)

    /**
     * Each holds whatever the repository returned, posted without checks, so observers must handle
     * null.
     */
    val otpValidateResponse = MutableLiveData<EncircleValidateOtpResponse?>()
    val registerResponse = MutableLiveData<EncircleRegisterResponse?>()
    val enrollMemberResponse = MutableLiveData<EncircleEnrollMember?>()

    /**
     * Every call adds another set of callbacks to the same fields, so it belongs in a single setup
     * step before the user edits anything.
     */
    fun initialize(bundle: Bundle?) {
        orderId = bundle?.getString("orderId")
        name.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                nameErrorVisible.value = false
                nameError.value = ""
            }
        })

        // A changed number resets the verification state unless it has not been verified yet
        phone.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                phoneErrorVisible.value = false
                phoneError.value = ""
                // The label is compared case-insensitively with the verify_number text; if it
                // shows any other text, the reset below runs and restores that text.
                if ((getApplication<MainApplication>()
                        .resources
                        ?.getString(R.string.verify_number)).equals(verifyLabel.value, ignoreCase = true)) {
                    return
                }
                loading.value = true
                otpInfo.value = getApplication<MainApplication>().resources?.getString(R.string.otp_info)
                verifyLabel.value = getApplication<MainApplication>().resources?.getString(R.string.verify_number)
                otpSentVisible.value = false
                verifyErrorVisible.value = false
            }
        })

        email.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                emailError.value = ""
                emailErrorVisible.value = false
            }
        })

        // Assigned after the callbacks are added, but verifyLabel is LiveData rather than an
        // ObservableField, so this does not trigger the phone reset.
        verifyLabel.value =
            (getApplication<MainApplication>()
                .resources.getString(R.string.verify_number))
        otpInfo.value = getApplication<MainApplication>().resources?.getString(R.string.otp_info)

    }

    /**
     * Unlike the other validators, it leaves loading untouched.
     */
    fun validateOtp(): Boolean {
        if (!AppUtils.isNotBlank(otp.get())) {
            otpError.value = "Please enter otp"
            otpErrorVisible.value = true
            return false
        }
        return true
    }

    fun validateName(): Boolean {
        if (!AppUtils.isNotBlank(name.get())) {
            loading.value = false
            nameErrorVisible.value = true
            nameError.value = "Please enter a Name"
            return false
        }
        return true
    }

    fun validateEmail(): Boolean {
        // Validity is decided entirely by AppUtils.isValidEmail; an empty field counts as failing
        // only if that helper says so.
        if (!AppUtils.isValidEmail(email.get())) {
            loading.value = false
            emailErrorVisible.value = true
            emailError.value = "Please enter a valid Email Id"
            return false
        }
        return true
    }

    fun validatePhone(): Boolean {
        if (!AppUtils.isValidPhoneNumber(phone.get())) {
            loading.value = false
            phoneErrorVisible.value = true
            phoneError.value = "Please enter a valid phone number to send OTP"
            return false
        }
        return true
    }

    fun validateTitle(): Boolean {
        // The message goes to the inherited errorMessage instead of a title-specific text field.
        if (titleModel.selectedTypePosition == 0) {
            errorMessage.value = "Please Select a Title"
            titleErrorVisible.value = true
            return false
        }
        return true
    }

    /**
     * Returns the launched Job; postValue is used because the body runs off the main thread.
     */
    fun enrollMember() =
        viewModelScope.launch(createIoContext(true)) {
            val response =
                EncircleRepository.instance.enrollMember(phone.get(), email.get())
            enrollMemberResponse.postValue(response)
        }

    fun registerUser() =
        viewModelScope.launch(createIoContext(true)) {
            // Field values are read when the coroutine runs, not when registerUser is called.
            val response =
                EncircleRepository.instance.registerEncircleMember(
                    phone.get(), name.get(), titles[titleModel.selectedTypePosition].toString().trim(),
                    email.get(), orderId
                )
            registerResponse.postValue(response)
        }


    /**
     * The OTP is not checked here; callers are expected to run validateOtp first.
     */
    fun validateEncircleOtp() =
        viewModelScope.launch(createIoContext(true)) {
            val response =
                EncircleRepository.instance.validateOtp(phone.get(), otp.get())
            otpValidateResponse.postValue(response)
        }


    /**
     * These setters only write step numbers into loadingState; what each number shows is decided
     * by its observers.
     */
    fun setStepFive() {
        loadingState.value = 5
    }

    fun setStepFour() {
        this.loadingState.value = 4
    }

    fun setStepSix() {
        this.loadingState.value = 6
    }

    companion object
}
