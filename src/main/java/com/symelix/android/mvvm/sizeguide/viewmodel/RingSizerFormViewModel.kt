/*
 * Backs the ring sizer form screen: it checks the entered contact fields, publishes the results
 * through LiveData and, when every check passes, submits the form through SizeGuideHelper on a
 * coroutine. Field values and the verified-mobile flag are kept in SizeGuideHelper's stored
 * preferences under the keys declared at the top, which the view reads through the key getters and
 * the getStored* methods. Typing in the mobile field compares the text with the stored verified
 * number, a pincode field losing focus with a valid value fetches details to auto-populate, and
 * generateOtp requests the OTP page. All three coroutines share one error handler that turns
 * failures into errorMessage values.
 */
package com.symelix.android.mvvm.sizeguide.viewmodel

import android.app.Application
import android.view.View
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.ViewIds
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.sizeguide.SizeGuideHelper
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.sizeguide.model.RingSizerFormModel
import com.symelix.android.mvvm.sizeguide.model.RingSizerFormValidationModel
import com.symelix.android.mvvm.util.ApiErrorUtils
import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException
import java.util.HashMap
import com.symelix.android.mvvm.util.repos.AnalyticsRepository

class RingSizerFormViewModel(mApplication: Application) : BaseViewModel2(mApplication) {
    /**
     * Preference keys for SizeGuideHelper's store; most reach the view only through the getters
     * below, while mobileVerifiedFlagKey is also written here and verifiedMobileKey is only read.
     */
    private val mobileVerifiedFlagKey = "isMobileVerifiedFlag"
    private val nameKey = "sizeGuideName"
    private val emailKey = "sizeGuideEmail"
    private val phoneKey = "sizeGuidePhone"
    private val pincodeKey = "sizeGuidePincode"
    private val cityKey = "sizeGuideCity"
    private val stateKey = "sizeGuideState"
    private val addressKey = "sizeGuideAddress"
    private val genderKey = "sizeGuideGender"
    private val verifiedMobileKey = "verifiedMobileNumber"

    /**
     * Holds the result of the last successful form submission; a failed submission leaves it
     * unchanged.
     */
    private val mLiveData = MutableLiveData<RingSizerFormModel>()
    private val mOtpLiveData = MutableLiveData<OtpPageModel>()
    /**
     * One instance reused by every validateForm call, which is why that method resets all its
     * flags first.
     */
    private val formValidation = RingSizerFormValidationModel()
    private val formValidationLiveData = MutableLiveData<RingSizerFormValidationModel>()
    /**
     * Only set and read through setSelectedSKU and getSelectedSku; validateForm takes its sku as a
     * parameter instead.
     */
    private var selectedSKU: String? = null
    private val mAutoPopulateLiveData = MutableLiveData<AutoPopulateContactDetailFieldsModel>()
    private val mobileVerifiedLiveData = MutableLiveData<Boolean>()
    private val pincodeValidLiveData = MutableLiveData<Boolean>()
    /**
     * Shared by every launch in this class, so submit, auto-populate and OTP failures all end up
     * in errorMessage.
     */
    private val exceptionHandler6 = RingSizerErrorHandler(CoroutineExceptionHandler.Key, this)

    /**
     * Updates both mobileVerifiedLiveData and the stored flag, so the form and later reads of
     * mobileVerifiedFlagKey agree on whether the typed number is the verified one.
     */
    fun onMobileTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        run {
            // The non-empty check stops an empty stored number from counting as verified; a null
            // stored value never equals the text, so it never takes this branch.
            if ((getStoredString(verifiedMobileKey) == s.toString()) && getStoredString(
                    verifiedMobileKey
                ) != ""
            ) {
                mobileVerifiedLiveData.value = true

                storeBoolean(mobileVerifiedFlagKey, true)
            } else if (verifiedMobileKey != s.toString()) {
                mobileVerifiedLiveData.value = false

                storeBoolean(mobileVerifiedFlagKey, false)
            }
        }
    }

    fun trackSizerDetails(
        name: String,
        email: String,
        phone: String,
        address: String,
        pincode: String,
        city: String,
        state: String,
        gender: String
    ) {
        // Passes all eight fields, in this order, to submitRingSizer.
        sessionRepository.submitRingSizer(name, email, phone, address, pincode, city, state, gender)

        val map = HashMap<String, String>()

        map["PDP_SizerName"] = name
        map["PDP_SizerGender"] = gender
        map["PDP_SizerEmail"] = email
        map["PDP_SizerMobile"] = phone
        map["PDP_SizerCity"] = city
        map["PDP_SizerPincode"] = pincode
        map["PDP_SizerState"] = state
    }

    /**
     * These getters return null when SizeGuideHelper has no value for the key.
     */
    fun getStoredBoolean(key: String): Boolean? {
        return SizeGuideHelper.getBooleanPref(key)
    }

    fun getStoredInteger(key: String): Int? {
        return SizeGuideHelper.getIntPref(key)
    }

    fun getStoredString(key: String): String? {
        return SizeGuideHelper.getStringPref(key)
    }

    private fun storeBoolean(key: String, value: Boolean) {
        SizeGuideHelper.setBooleanPref(key, value)
    }


    fun saveSizerDetails(
        name: String, index: Int, email: String, phone: String, address: String,
        pincode: String, city: String, state: String
    ) {
        // Takes a gender index rather than the gender text, unlike trackSizerDetails and
        // validateForm.
        SizeGuideHelper.saveUserDetails(name, index, email, phone, address, pincode, city, state)
    }

    fun validateForm(
        name: String,
        pincode: String,
        email: String,
        phone: String,
        sku: String,
        city: String,
        state: String,
        address: String,
        gender: String,
        mobileVerifiedFlag: Int
    ) {
        // Every flag goes back to 0 because formValidation is reused; without this an error from a
        // previous attempt would stay set and block submission.
        formValidation.setAllFieldEmpty(0)
        formValidation.setNameEmpty(0)
        formValidation.setNameError(0)
        formValidation.setEmailEmpty(0)
        formValidation.setEmailError(0)
        formValidation.setPhoneEmpty(0)
        formValidation.setPhoneError(0)
        formValidation.setAddressEmpty(0)
        formValidation.setCityEmpty(0)
        formValidation.setStateEmpty(0)
        formValidation.setGenderEmpty(0)
        formValidation.setMobileVerified(0)
        formValidation.setPincodeError(0)
        formValidation.setPincodeEmpty(0)

        // Counts failures of the name-empty, email-format, phone, pincode, address, city, state
        // and gender checks; the emptiness flags for email, phone and pincode never add to it.
        var count = 0
        // Only the exact empty string counts as empty here, so a name of spaces passes this check.
        if (name.equals("", ignoreCase = true)) {
            formValidation.setNameEmpty(1)
            count++
        }
        if (email.equals("", ignoreCase = true)) formValidation.setEmailEmpty(
            1
        )
        if (phone.equals("", ignoreCase = true)) formValidation.setPhoneEmpty(1)
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            formValidation.setEmailError(1)
            count++
        }
        if (!AppUtils.isValidPhoneNumber(phone)) {
            formValidation.setPhoneError(1)
            count++
        }
        if (!AppUtils.isValidPincode(pincode)) {
            formValidation.setPincodeError(1)
            count++
        }
        if (pincode.equals("", ignoreCase = true)) formValidation.setPincodeEmpty(1)

        if (!AppUtils.isNotBlank(address)) {
            formValidation.setAddressEmpty(1)
            count++
        }
        if (!AppUtils.isNotBlank(city)) {
            formValidation.setCityEmpty(1)
            count++
        }
        if (!AppUtils.isNotBlank(state)) {
            formValidation.setStateEmpty(1)
            count++
        }
        if (!AppUtils.isNotBlank(gender)) {
            formValidation.setGenderEmpty(1)
            count++
        }
        // Example: an empty name plus a malformed email gives count 2, so allFieldEmpty becomes 1;
        // an empty email alone sets emailEmpty and emailError but count is 1, so allFieldEmpty
        // stays 0.
        if (count > 1) {  // all field
            formValidation.setAllFieldEmpty(1)
        } else {
            formValidation.setAllFieldEmpty(0)
        }
        // Any value other than 0 counts as verified.
        if (mobileVerifiedFlag == 0) {
            formValidation.setMobileVerified(1)
        }
        // Posted before any submission, and always the same object, so observers see the flags
        // that the next call will reset.
        formValidationLiveData.value = (formValidation)

        // Submission happens only when every flag is 0, so a single failed check, including an
        // unverified mobile, blocks it.
        if (formValidation.getPhoneEmpty() == 0 && formValidation.getNameEmpty() == 0 && formValidation.getEmailEmpty() == 0 && formValidation.getPhoneError() == 0
            && formValidation.getEmailError() == 0 && formValidation.getPincodeEmpty() == 0 && formValidation.getPincodeError() == 0 && formValidation.getCityEmpty() == 0 && formValidation.getStateEmpty() == 0 && formValidation.getGenderEmpty() == 0 && formValidation.getAllFieldEmpty() == 0 && formValidation.getAddressEmpty() == 0 && formValidation.getMobileVerified() == 0
        ) {
            // Runs on the main thread, so the result can be set directly with value; any exception
            // goes to exceptionHandler6 instead.
            viewModelScope.launch(Dispatchers.Main + exceptionHandler6) {
                mLiveData.value = SizeGuideHelper.submitRingSizerForm(
                    name = name,
                    email = email,
                    phone = phone,
                    address = address,
                    city = city,
                    state = state,
                    pincode = pincode,
                    gender = gender,
                    sku = sku
                )
            }
        }
    }

    /**
     * Only sends the ring sizer verify-mobile analytics event and reads no user details.
     */
    fun fetchUserDetails() {
        AnalyticsRepository.getInstance(getApplication<Application>()).trackRingSizerVerifyMobile()
    }


    /**
     * Returns a new listener on each call, passing the view whose focus changed to
     * handleOnFocusChange.
     */
    fun getOnFocusChangeListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { itemView: View, isFocused: Boolean ->
            handleOnFocusChange(
                itemView,
                isFocused
            )
        }
    }

    // When the pincode field loses focus with a valid 6-digit pincode, auto-populate the contact details
    private fun handleOnFocusChange(itemView: View, isFocused: Boolean) {
        // Acts only on focus loss. The listener's view must be the pincode field or contain it, or
        // the !! lookups throw.
        if (!isFocused) {
            if (pincodePattern.matcher(
                    itemView.findViewById<TextInputEditText>(ViewIds.pincode_edit_text)!!.text.toString()
                ).matches()
                && itemView.findViewById<TextInputEditText>(ViewIds.pincode_edit_text)!!.text.toString().length == 6
            ) {
                // Only the valid case posts here; an invalid pincode leaves pincodeValidLiveData
                // at its last value.
                pincodeValidLiveData.value = true
                viewModelScope.launch(Dispatchers.Main + exceptionHandler6) {
                    // The pincode text is read again when the coroutine body runs, and the fetched
                    // details replace the auto-populate value.
                    mAutoPopulateLiveData.value = SizeGuideHelper.fetchAutoPopulateContactDetails(
                        itemView.findViewById<TextInputEditText>(ViewIds.pincode_edit_text)!!.text.toString()
                    )
                }
            }
        }
    }


    fun generateOtp(phone: String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler6) {
            // The OTP page result replaces mOtpLiveData's value; a failure goes to the shared
            // handler.
            mOtpLiveData.value = SizeGuideHelper.fetchOtpPage(phone)
        }
    }


    /**
     * Attached to every launch in this class. HttpException is reported from its response body; any
     * other throwable is reported with the generic error text.
     */
    class RingSizerErrorHandler(
        key: CoroutineContext.Key<*>,
        private val viewModel: RingSizerFormViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * An HttpException whose response code is 200 posts nothing. A null response makes the !!
         * throw inside the handler.
         */
        override fun handleException(context: CoroutineContext, ex: Throwable) {
            val msg = ex.localizedMessage
            when (ex) {
                is HttpException -> {
                    if (ex.response()!!.code() != 200) {
                        viewModel.errorMessage
                            .setValue(
                                ApiErrorUtils.getErrorMessage(
                                    viewModel.getApplication(),
                                    ex.response()?.errorBody()
                                )
                            )
                    }
                }
                else -> {
                    // Passing a null error body selects the generic message.
                    viewModel.errorMessage.setValue(ApiErrorUtils.getErrorMessage(viewModel.getApplication(), null))
                }
            }
        }
    }

    fun getSelectedSku(): String? {
        return selectedSKU
    }

    fun getFormValidationLiveData(): MutableLiveData<RingSizerFormValidationModel> {
        return formValidationLiveData
    }

    fun getNameKey(): String? {
        return nameKey
    }

    fun getEmailKey(): String? {
        return emailKey
    }

    /**
     * Turns a missing stored phone into an empty string, so callers never get null.
     */
    fun getStoredPhone(): String {
        return getStoredString(phoneKey) ?: ""
    }

    fun getPincodeKey(): String? {
        return pincodeKey
    }

    fun getCityKey(): String? {
        return cityKey
    }

    fun getStateKey(): String? {
        return stateKey
    }

    fun getGenderKey(): String? {
        return genderKey
    }

    fun getLiveData(): MutableLiveData<RingSizerFormModel> {
        return mLiveData
    }

    fun getAddressKey(): String? {
        return addressKey
    }

    /**
     * Kept only in memory in this ViewModel, unlike the form fields, which go to stored
     * preferences.
     */
    fun setSelectedSKU(selectedSKU: String?) {
        this.selectedSKU = selectedSKU
    }

    fun getOtpLiveData(): MutableLiveData<OtpPageModel> {
        return mOtpLiveData
    }

    fun getMobileVerifiedLiveData(): MutableLiveData<Boolean> {
        return mobileVerifiedLiveData
    }

    fun getMobileVerifiedKey(): String? {
        return mobileVerifiedFlagKey
    }

    /**
     * Only ever receives true, from handleOnFocusChange.
     */
    fun getPincodeValidLiveData(): MutableLiveData<Boolean> {
        return pincodeValidLiveData
    }

    fun getAutoPopulateLiveData(): MutableLiveData<AutoPopulateContactDetailFieldsModel> {
        return mAutoPopulateLiveData
    }
}
