/*
 * Drives a contact form whose fields live in a PopFormState. It runs a pincode lookup that yields
 * city, state and a store list, a contact submit that returns a subscription hash id, and an OTP
 * resend and verify step that need that id. Each network call runs in a viewModelScope coroutine
 * and posts its raw result to a LiveData. The public response methods take such results and reduce
 * them to an integer in messageCode, with contactErrorMessage carrying text alongside code 13.
 * Shared state (tahSelected, selectedStoreIndex, customerId, pincodeAutoFilled) links these steps,
 * so a submit must succeed before resendOTP or verifyOtp is called.
 */
package com.symelix.android.mvvm.pop.viewmodel

import android.app.Application
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.pop.PlanOfPurchaseRepository
import com.symelix.android.mvvm.pop.view.model.PopFormState
import com.symelix.android.mvvm.pop.view.model.contact.ContactSubmitResponse
import com.symelix.android.mvvm.pop.view.model.contact.ContactType
import com.symelix.android.mvvm.pop.view.model.contact.PincodeDetailsResponse
import com.symelix.android.mvvm.pop.view.model.contact.ResendOtpResponse
import com.symelix.android.mvvm.pop.view.model.contact.VerifyOtpResponse
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel for the POP contact details page.
 *
 * Handles the contact form, store selection and OTP verification.
 */

class CLPopContactDetViewModel(application: Application) : BaseViewModel2(application) {

    // ==================== ViewModel Data ====================

    private var mobileFocused = false

    /** Subscription hash id returned by the contact submit API */
    private var customerId: String? = null

    /** Whether store selection (including "Try At Home") applies to this flow */
    private var tahSelected = false

    /** Indicates whether the pincode was auto-filled */
    private var pincodeAutoFilled = false

    /** Name of the store matching the saved store id */
    private var storeId: String? = null

    /** Index of the store selected from bottom sheet (-1 means none selected) */
    private var selectedStoreIndex = -1

    /** Make fields editable */
    private var editable = true

    /** Indicates whether data is initialized */
    private var initialized = false

    // ==================== ViewModel Exposed States ====================

    /** Holds the contact form fields of the POP contact page. */
    val contactDetails = PopFormState()

    private val mobileNumber: ObservableField<String> = ObservableField<String>("")
    /**
     * Text shown with messageCode 13: server failure messages, the resend-OTP success message and
     * the no-stores message; it is written only inside this class.
     */
    var contactErrorMessage: String? = null
        private set

    /** Message code observed by the view */
    val messageCode = MutableLiveData<Int>(0)

    /**
     * Each of these receives the result of one repository call made in a background coroutine,
     * delivered through postValue so observers get it on the main thread.
     */
    val submitStatus = MutableLiveData<ContactSubmitResponse?>()
    val resendOtpStatus = MutableLiveData<ResendOtpResponse?>()
    val registerStatus = MutableLiveData<Any?>()
    val pincodeDetailsStatus = MutableLiveData<PincodeDetailsResponse?>()
    val otpVerifyStatus = MutableLiveData<VerifyOtpResponse?>()

    // ==================== Methods ====================

    /** Get saved pincode from preferences */
    private fun AppPreferences.getSavedPincode(): String? {
        // A stored member pincode wins; otherwise the general pincode is used, except that the
        // string "0" is treated as no pincode and gives null.
        return when {
            popMemberPincode != null -> popMemberPincode
            pincodeOrNull == "0" -> null
            else -> pincodeOrNull
        }
    }

    /**
     * A non-blank contactEmail is preferred; popMemberEmail is used only when isUserIdMissing is
     * true, and otherwise the email field starts empty.
     */
    private fun AppPreferences.getSavedEmail(): String? {
        return when {
            AppUtils.isNotBlank(contactEmail) -> contactEmail
            isUserIdMissing -> popMemberEmail
            else -> null
        }
    }

    /** Action after OTP is successfully verified */
    private fun onOtpVerified() {
        Log.d(TAG, " onOtpVerified")
        // Messagecode becomes 3, the same success code that onContactSubmitResponse emits when the
        // server reports the OTP as already verified.
        loadingState.postValue(2)
        emitSuccessEvent()
    }

    /**
     * Resetting the index to -1 makes validateInputs reject the form with code 11 while
     * tahSelected is true, until selectStore is called again.
     */
    private fun clearStoreSelection() {
        selectedStoreIndex = -1
        contactDetails.footerText.value = null
        contactDetails.consentText = null
    }

    /**
     * Fills the routing fields of contactDetails from the latest pincode lookup and the chosen
     * store before a submit; contactMethod, countryCode and consentText depend on the branch, and
     * countryIso always ends as the lookup's countryId or "IN".
     */
    private fun updateAddressFields() {
        if (!tahSelected) {
            contactDetails.contactMethod = ContactType.ContactMethodProvider.online()
            val city = pincodeDetailsStatus.value?.cityInfo?.city
            val state = pincodeDetailsStatus.value?.cityInfo?.state
            // CountryCode gets the lookup's stateId only while the city and state fields still
            // match the lookup ignoring case; if the user changed either, "0" is sent instead.
            if (isSameLocation(city, state)) {
                contactDetails.countryCode =
                    pincodeDetailsStatus.value?.cityInfo?.stateId
            } else {
                contactDetails.countryCode = "0"
            }
            contactDetails.consentText = null
        } else {
            // GetStoreNames appends "Try At Home" after the real stores, so its index equals the
            // store list size: with three stores, indexes 0 to 2 are stores and index 3 is the
            // home option.
            val tahStoreSelected =
                (pincodeDetailsStatus.value?.storeList?.size == selectedStoreIndex)
            if (tahStoreSelected) {
                Log.d(TAG, "---> TAH Store selected.")
                contactDetails.contactMethod = ContactType.ContactMethodProvider.tryAtHomeStore()
                contactDetails.countryCode = "0"
                contactDetails.consentText = null
            } else {
                // With a null store list nothing is set here, leaving contactMethod, countryCode
                // and consentText as they were.
                if (pincodeDetailsStatus.value?.storeList != null) {
                    val city = pincodeDetailsStatus.value?.cityInfo?.city
                    val state = pincodeDetailsStatus.value?.cityInfo?.state
                    if (isSameLocation(city, state)) {
                        contactDetails.countryCode =
                            pincodeDetailsStatus.value?.cityInfo?.stateId
                    } else {
                        contactDetails.countryCode = "0"
                    }
                    // ConsentText carries the chosen store's erpLocationId; the get relies on
                    // selectedStoreIndex being a valid position in storeList.
                    contactDetails.consentText = pincodeDetailsStatus.value?.storeList
                        ?.get(selectedStoreIndex)?.erpLocationId
                    contactDetails.contactMethod = ContactType.ContactMethodProvider.store()
                }
            }
        }
        // Starts from "IN" and is overridden only when the lookup supplies a non-null countryId.
        contactDetails.countryIso = "IN"
        pincodeDetailsStatus.value?.cityInfo?.countryId?.let {
            contactDetails.countryIso = it
        }
    }

    /**
     * Posts loading state 16 and tracks the outcome, then branches on the nullable status code:
     * true finishes verification, false reports the server message with code 13, and null (any
     * missing link in the chain) changes no message code.
     */
    fun onVerifyOtpResponse(response: VerifyOtpResponse?) {
        loadingState.postValue(16)

        val isSuccess = response?.verifyOtpData?.verifyOtpInfo?.status?.code
        sessionRepository.trackPopMobileOtp(isSuccess, contactDetails, tahSelected)

        if (isSuccess == true) {
            onOtpVerified()
        } else if (isSuccess == false) {
            // These non-null assertions hold because isSuccess can only be false when every link
            // of the chain above was non-null.
            val errorMsg = response!!.verifyOtpData!!.verifyOtpInfo!!.status!!
            Log.d(TAG, "---> errorMsg:" + errorMsg.message)
            sessionRepository.trackNegativeToastMessage(
                "",
                0,
                "message: " + errorMsg.message + ", other_message: " + errorMsg.otherMessage,
                "POP",
                "popContactVerifyOtp",
                false,
                true,
            )
            contactErrorMessage = errorMsg.message
            messageCode.value = 13
        }
    }

    fun handlePincodeDetResponse(r: PincodeDetailsResponse?) {
        Log.d(TAG, "---> handlePincodeDetResponse(): " + r)
        // A null response or missing status code counts as failure and leads to code 18.
        val success = r?.status?.code == true
        if (success) {
            // TipText receives the state and countryText the city; isSameLocation later compares
            // against these same fields.
            contactDetails.tipText.value = r?.cityInfo?.state
            contactDetails.countryText.value = r?.cityInfo?.city

            // Clear store selection
            clearStoreSelection()
            if (AppUtils.isNotBlank(r?.cityInfo?.state)) {
                if (AppUtils.isNotBlank(r?.cityInfo?.city)) {
                    messageCode.value = 19
                    // Code 20 replaces 19 only for the first lookup after prefillSavedDetails set
                    // a six-digit pincode, and only when tahSelected is true.
                    if (pincodeAutoFilled && tahSelected) {
                        messageCode.value = 20
                    }
                } else {
                    messageCode.value = 18
                }
            } else {
                messageCode.value = 18
            }
        } else {
            messageCode.value = 18
        }
        // Reset after every response, success or not, so only the first lookup after prefill
        // counts as auto-filled.
        pincodeAutoFilled = false
    }

    fun onResendOtpResponse(response: ResendOtpResponse?) {
        loadingState.postValue(16)
        val isSuccess = response?.data?.resendOtp?.status?.code
        if (isSuccess == true) {
            // A successful resend also uses code 13, with the server's status message as text, so
            // success and failure reach the view through the same channel.
            contactErrorMessage = response?.data?.resendOtp?.status?.message
            messageCode.value = 13
        } else if (isSuccess == false) {
            // The assertions hold for the same reason as in onVerifyOtpResponse: false implies a
            // fully non-null chain.
            val errorMsg = response!!.data!!.resendOtp!!.status!!
            Log.d(TAG, "---> errorMsg:" + errorMsg.message)
            sessionRepository.trackNegativeToastMessage(
                "",
                0,
                "message: " + errorMsg.message + ", other_message: " + errorMsg.otherMessage,
                "POP",
                "PopResendOtp",
                false,
                true,
            )
            contactErrorMessage = errorMsg.message
            messageCode.value = 13
        }
    }

    /**
     * The argument is ignored; address fields are refreshed from the current lookup and store
     * choice before the submit request reads contactDetails.
     */
    fun onContactDataChanged(s: Any?) {
        this.updateAddressFields()
        submitContactDetails()
    }

    /**
     * Resets messageCode, sets tahSelected (null counts as false) and copies the current mobile
     * value once; later changes to mobileNo are not followed.
     */
    fun initializeMobileNumber(
        fromPoPFlow: Boolean?,
        mobileNo: MutableLiveData<String?>
    ) {
        messageCode.value = 0
        this.tahSelected = fromPoPFlow ?: false
        mobileNumber.set(mobileNo.value)
        sessionRepository.trackPopContactDetails(this.tahSelected)
    }

    /**
     * Returns true if no preferences instance exists, since the second test then compares null
     * with null; otherwise true when isUserIdMissing is true or contactEmail is null.
     */
    fun isTryAtHomeAvailable(): Boolean {
        return AppPreferences.getExistingInstance()
            ?.isUserIdMissing == true || AppPreferences.getExistingInstance()?.contactEmail == null
    }

    /**
     * Code 2 is set first and stays only when the call succeeds with otpVerified null; success
     * with true gives 3, with false gives 23, and any failure gives 13 with the server message.
     */
    fun onContactSubmitResponse(response: ContactSubmitResponse?) {
        Log.d(TAG, "---> contactSubmitResponse: " + response)
        messageCode.value = 2
        val status = response?.dataWrapper?.saveSubscriptionInfoWrapper?.status
        if (status?.code == true) {
            // ResendOTP and verifyOtp assert this id is non-null, so they must follow a successful
            // submit.
            customerId =
                response?.dataWrapper?.saveSubscriptionInfoWrapper?.subscriptionInfo?.subscriptionHashId
            saveContactDetails()
            val otpVerified =
                response?.dataWrapper?.saveSubscriptionInfoWrapper?.subscriptionInfo?.otpVerified
            if (otpVerified == true) {
                emitSuccessEvent()
            } else if (otpVerified == false) {
                messageCode.value = 23
            }
        } else {
            val errorMsg = response?.dataWrapper?.saveSubscriptionInfoWrapper?.status
            sessionRepository.trackNegativeToastMessage(
                "",
                0,
                "message: " + errorMsg?.message + ", other_message: " + errorMsg?.otherMessage,
                "POP",
                "contactSubmit",
                false,
                true,
            )
            contactErrorMessage = errorMsg?.message
            messageCode.value = 13
        }
    }

    fun isEditable(): Boolean {
        return editable
    }

    /** Initiate registration */
    fun onNextClick() {
        Log.d(TAG, " onNextClick() entered")

        // Validate inputs before calling register API
        if (validateInputs()) {
            messageCode.value = 1
            // Initiate registration
            registerUser()
        }
    }

    fun onPincodeChange(s: String?) {
        Log.d(TAG, "---> onPincodeChange(): " + s?.toString())
        // Only input of exactly six characters triggers a lookup; other lengths leave the previous
        // city, state and store choice untouched.
        if (s != null && s.length == 6) {
            // Clear city, state and store selection
            clearPincodeFields()

            // Pincode entry is tracked only when typed, not when set by prefillSavedDetails.
            if (!pincodeAutoFilled) {
                sessionRepository.trackPopPincodeEntry(
                    contactDetails.errorText.value, tahSelected
                )
            }
            fetchPincodeDetails(s.toString())
        }
    }

    private fun clearPincodeFields() {
        contactDetails.tipText.value = null
        contactDetails.countryText.value = null
        clearStoreSelection()
    }

    val isTahSelected: Boolean
        get() = tahSelected

    /**
     * Builds store labels: store names (blank for a null name) followed by "Try At Home" when the
     * lookup's tah flag is true, or an empty array outside the store flow or before any lookup
     * result. Calling it can also set messageCode 13 through showNoStoresError.
     */
    fun getStoreNames(): Array<String> {
        val storeNames = ArrayList<String>()

        // Store selection not applicable, return empty array.
        if (!tahSelected) {
            return storeNames.toTypedArray()
        }

        val response = pincodeDetailsStatus.value
        if (response != null) {
            // Show an error when no stores are available
            val storeList = response.storeList
            // A null or empty list shows the error only when tah is not true.
            if ((storeList == null || storeList.isEmpty()) && response.tah != true) {
                showNoStoresError()
            }
            for (store in response.storeList.orEmpty()) {
                storeNames.add(store.storeName.orEmpty())
            }
            if (response.tah == true) {
                storeNames.add("Try At Home")
            }
        }
        return storeNames.toTypedArray()
    }

    /**
     * Returns a store name: the first call that finds the saved popMemberStoreId among the fetched
     * stores' erpLocationId values selects that store and caches its name, and later calls return
     * the cached name without matching again.
     */
    fun getSelectedStoreId(): String? {
        if (storeId == null) {
            // Match the saved store id against the fetched stores
            if (AppPreferences.getExistingInstance()?.popMemberStoreId != null) {
                val storeList = pincodeDetailsStatus.value?.storeList
                if (storeList != null) {
                    for (i in storeList.indices) {
                        val erpLocationId = storeList[i].erpLocationId
                        if (erpLocationId.equals(AppPreferences.getExistingInstance()?.popMemberStoreId)) {
                            // SelectStore sets the index and sends a tracking event, so a match
                            // here is recorded like a user selection.
                            selectStore(i)
                            storeId = storeList[i].storeName
                            break
                        }
                    }
                }
            }
        }
        return storeId
    }

    fun changeOTPMobileNumber() {
        Log.d(TAG, " changeOTPMobileNumber() entered")
        loadingState.postValue(14)
    }

    fun dismissOTPDialog() {
        Log.d(TAG, " dismissOTPDialog() entered")

        loadingState.postValue(2)
    }

    /**
     * The pincode is asserted non-null; onPincodeChange only calls this with a six-character
     * string.
     */
    private fun fetchPincodeDetails(pincode: String?): Job {
        return viewModelScope.launch(createIoContext(true)) {
            val responseWrapperDto =
                PlanOfPurchaseRepository.fetchPincodeDetails(pincode!!)
            pincodeDetailsStatus.postValue(responseWrapperDto)
        }
    }

    /**
     * Checks fields in a fixed order and reports only the first failure: titleText (name) 5,
     * subtitle (email) blank 6 or invalid 7, buttonLabel (mobile) blank 21 or invalid 4, hintText
     * (address) 8, errorText (pincode) blank 22 or invalid 12, countryText (city) 9, tipText
     * (state) 10, and no store chosen while tahSelected 11.
     */
    private fun validateInputs(): Boolean {
        if (!AppUtils.isNotBlank(contactDetails.titleText.value)) {
            messageCode.value = 5
            return false
        } else if (!AppUtils.isNotBlank(contactDetails.subtitle.value)) {
            messageCode.value = 6
            return false
        } else if (!AppUtils.isValidEmail(
                contactDetails.subtitle.value
            )
        ) {
            messageCode.value = 7
            return false
        } else if (!AppUtils.isNotBlank(contactDetails.buttonLabel.value)) {
            messageCode.value = 21
            return false
        } else if (!AppUtils.isValidPhoneNumber(
                contactDetails.buttonLabel.value
            )
        ) {
            messageCode.value = 4
            return false
        } else if (!AppUtils.isNotBlank(contactDetails.hintText.value)) {
            messageCode.value = 8
            return false
        } else if (!AppUtils.isNotBlank(contactDetails.errorText.value)) {
            messageCode.value = 22
            return false
        } else if (!AppUtils.isValidPincode(
                contactDetails.errorText.value
            )
        ) {
            messageCode.value = 12
            return false
        } else if (!AppUtils.isNotBlank(contactDetails.countryText.value)) {
            messageCode.value = 9
            return false
        } else if (!AppUtils.isNotBlank(contactDetails.tipText.value)) {
            messageCode.value = 10
            return false
        } else if ((tahSelected && selectedStoreIndex == -1)) {
            messageCode.value = 11
            return false
        }
        return true
    }

    private fun emitSuccessEvent() {
        messageCode.value = 3
    }

    /** Call register API */
    private fun registerUser(): Job {
        return viewModelScope.launch(ioContext) {
            val responseWrapperDto =
                PlanOfPurchaseRepository.sendContactDetails(contactDetails)
            registerStatus.postValue(responseWrapperDto)
        }
    }

    /** Save contact detail */
    private fun saveContactDetails() {
        PlanOfPurchaseRepository.saveContactFormData(contactDetails)
    }

    /**
     * The submit event is tracked before the request, so it is sent whatever the response.
     */
    private fun submitContactDetails(): Job {
        return viewModelScope.launch(createIoContext(true)) {
            sessionRepository.sendSubmitContactEvent(contactDetails, isTahSelected)
            val responseWrapperDto =
                PlanOfPurchaseRepository.saveSubscription(contactDetails)
            submitStatus.postValue(responseWrapperDto)
            Log.d(
                TAG,
                "---> submitStatusLiveData: " + submitStatus.value
            )
        }
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    /**
     * Kotlin's nullable equals treats two nulls as equal, so empty city and state fields match a
     * lookup that returned none.
     */
    private fun isSameLocation(city: String?, state: String?): Boolean {
        return contactDetails.countryText.value.equals(city, ignoreCase = true) &&
                contactDetails.tipText.value.equals(state, ignoreCase = true)
    }

    /**
     * Needs customerId from a successful onContactSubmitResponse; the OTP request is tracked
     * before it is sent.
     */
    fun resendOTP(): Job {
        return viewModelScope.launch(createIoContext(false)) {
            Log.d(TAG, " resendOTP() entered")
            sessionRepository.trackRequestMobileOtp(contactDetails, isTahSelected)
            val responseWrapperDto: ResendOtpResponse? =
                PlanOfPurchaseRepository.resendOtp(contactDetails, customerId!!)
            resendOtpStatus.postValue(responseWrapperDto)
        }
    }

    /**
     * Passes the buttonLabel and subtitle holders themselves rather than their values, with the
     * customerId stored by a successful submit.
     */
    fun verifyOtp(otp: String): Job {
        return viewModelScope.launch(createIoContext(true)) {
            Log.d(TAG, " verifyOtp() entered$otp")

            val responseWrapperDto: VerifyOtpResponse? =
                PlanOfPurchaseRepository.verifyOtp(
                    otp,
                    contactDetails.buttonLabel,
                    contactDetails.subtitle,
                    customerId!!
                )
            otpVerifyStatus.postValue(responseWrapperDto)
        }
    }

    /** Show Contact Cards Error */
    fun showFormError() {
        messageCode.value = 17
    }

    /**
     * On losing focus, the field's current value is sent as a tracking event for name, email,
     * address or mobile; on gaining focus, only the mobile field acts.
     */
    fun getOnViewFocusChange(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { view, hasFocus ->
            Log.d(TAG, "---> getOnViewFocusChange() called, hasFocus : $hasFocus")
            if (!hasFocus) {
                when (view.id) {
                    R.id.et_address -> {
                        sessionRepository.sendEnterAddressEvent(
                            contactDetails.hintText.value,
                            tahSelected
                        )
                    }

                    R.id.et_email -> {
                        sessionRepository.sendEnterEmailEvent(
                            contactDetails.subtitle.value,
                            tahSelected
                        )
                    }

                    R.id.et_mobile -> {
                        sessionRepository.sendEnterMobileEvent(
                            contactDetails.buttonLabel.value,
                            tahSelected
                        )
                    }

                    R.id.et_name -> {
                        sessionRepository.sendEnterNameEvent(
                            contactDetails.titleText.value,
                            tahSelected
                        )
                    }

                    else -> {}
                }
            } else {
                if (view.id == R.id.et_mobile) {
                    // MobileFocused is never reset, so code 24 fires only on the first focus of
                    // the mobile field for this ViewModel.
                    if (!mobileFocused) {
                        mobileFocused = true
                        messageCode.value = 24
                    }
                }
            }
        }
    }

    fun selectStore(position: Int) {
        selectedStoreIndex = position

        // Send event
        sessionRepository.trackPopStoreSelect(contactDetails.footerText.value, tahSelected)

    }

    /**
     * Runs once per ViewModel; initialized is set even when no preferences instance exists, so a
     * later call does not retry.
     */
    fun prefillSavedDetails() {
        // If details are already auto-filled, don't autofill again
        if (initialized) {
            return
        }

        // Get user saved details
        val pref = AppPreferences.getExistingInstance()

        if (pref != null) {

            // Member-specific values take precedence over the general profile values for name and
            // mobile.
            contactDetails.titleText.value = pref.popMemberName ?: pref.fullName
            contactDetails.subtitle.value = pref.getSavedEmail()
            contactDetails.buttonLabel.value = pref.popMemberMob ?: pref.phoneNumberFallback
            contactDetails.hintText.value = pref.popMemberAddr
            contactDetails.errorText.value = pref.getSavedPincode()

            // Auto pincode will take a moment to execute. So, set the flag if pincode is 6 digits long.
            if (contactDetails.errorText.value?.length == 6) {
                // The six-character test mirrors onPincodeChange, whose lookup response then reads
                // and clears this flag.
                pincodeAutoFilled = true
            }

            Log.d(TAG, "---> Last saved Store id : " + pref.popMemberStoreId)
        }

        // Set done
        initialized = true
    }

    /**
     * Sets a fixed English message with code 13, the same pairing used for server errors.
     */
    fun showNoStoresError() {
        contactErrorMessage = "No Stores at the entered Pincode."
        messageCode.value = 13
    }

    companion object {
        private const val TAG = "PVN"
    }
}
