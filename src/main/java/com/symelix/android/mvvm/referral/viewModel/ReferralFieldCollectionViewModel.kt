/*
 * Backs a Compose referral details screen: it holds the name, phone and OTP field states, checks
 * them, and calls ReferralRepository to send an OTP, update the profile, and load the login config
 * and customer info. Each network call runs in viewModelScope on the IO dispatcher and reports its
 * outcome as a ReferralState on one shared flow, which the events property turns into
 * ReferralEvent values for the screen. readArguments has to run first, because populateFlagItems,
 * prefillFields and the OTP request all read the config and customer info it stores. The analytics
 * methods read the same field states through buildUserDetailsMap.
 */
package com.symelix.android.mvvm.referral.viewModel

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.compose.FlagItemModel2
import com.symelix.android.Utils.compose.OtpInputState
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinDetailModel
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.CustomerInfo
import com.symelix.android.mvvm.referral.ReferralEvent
import com.symelix.android.mvvm.referral.ReferralRepository
import com.symelix.android.mvvm.referral.ReferralState
import com.symelix.android.mvvm.referral.model.apiModel.ConfigDataModel
import com.symelix.android.mvvm.referral.model.apiModel.FlagItems
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.removeLeadingPlus
import com.symelix.android.mvvm.util.repos.AnalyticsRepository
import com.symelix.android.mvvm.util.repos.AnalyticsTracker
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException

class ReferralFieldCollectionViewModel(application: Application) : BaseViewModel(application) {

    var scope: CoroutineScope? = null
        private set

    // A new handler per launch; HTTP failures are reported through the event flow
    private val exceptionHandler: CoroutineExceptionHandler
        get() = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            // Exceptions that are not HttpException are reported as a Failure with no response.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                viewModelScope.launch {
                    eventFlow.emit(ReferralState.Failure((exception as? HttpException)?.response()))
                }
            }
        }

    // region: Configs
    var configData: ConfigDataModel? = null
        private set
    var customerInfo: CustomerInfo? = null
        private set
    /**
     * Falls back to 3 when configData or its fnCharLimit is null; with that limit, a first name of
     * " Al " trims to length 2 and fails the check in hasAllRequiredFields.
     */
    private val minNameLength: Int get() = configData?.fnCharLimit?.toInt() ?: 3
    /**
     * Blank input is reported as "NA" so the analytics maps built from these getters never hold an
     * empty name or phone.
     */
    private val firstNameOrDefault get() = if (firstNameInput.text.isNotBlank()) firstNameInput.text else "NA"
    private val lastNameOrDefault get() = if (lastNameInput.text.isNotBlank()) lastNameInput.text else "NA"
    private val phoneForDisplay get() = if (phoneInput.text.isNotBlank()) phoneInput.text else "NA"
    // endregion
    var loginResponse: LoginResponseModel? = null

    // region: Input Fields
    val firstNameInput by mutableStateOf(OtpInputState())
    val lastNameInput by mutableStateOf(OtpInputState())
    val phoneInput by mutableStateOf(OtpInputState())
    val otpInput by mutableStateOf(OtpInputState())
    /**
     * Set by populateFlagItems when the customer's mobile is verified, and never cleared, so later
     * calls keep matching flags by the customer's dial code.
     */
    private var hasPrefixedPhone = false
    /**
     * Starts as true, so the WhatsApp opt-in is on unless the user turns it off;
     * proceedWhatsappOptin sends this one value as both the branding and the transactional choice.
     */
    var whatsappOptin by mutableStateOf(true)
    private var defaultMinLength = 3
    // endregion

    // region: State
    private val eventFlow = MutableSharedFlow<ReferralState>()
    /**
     * eventFlow has no replay and no buffer, so each emit suspends until every current collector
     * has taken the value, and a value emitted while nothing collects is lost.
     */
    private val eventStateFlow = eventFlow.asSharedFlow()
    // endregion

    // region: Private Vars
    private var countryCode: String? = phoneInput.country?.onboardingDialCode
    private var phoneNumber: String = phoneInput.text
    private val analytics: AnalyticsTracker = AnalyticsTracker.getInstance(application)!!
    private var detailsMissing = ""
    // endregion

    val bottomSheetState = ModalBottomSheetState(ModalBottomSheetValue.Hidden, Density(getApplication<Application>()))
    /**
     * Assigns both fields even when the bundle or a key is missing, which leaves them null; a null
     * customerInfo makes prefillFields clear all fields and skips the OTP request in
     * makeSendOtpCall.
     */
    fun readArguments(bundle: Bundle?) {
        configData = bundle?.getParcelable<ConfigDataModel>("referralConfigData")
        customerInfo = bundle?.getParcelable<CustomerInfo>("referralUserInfoData")
    }

    // region: Country Flags
    val flagItems = ArrayList<FlagItemModel2>()
    /**
     * Each call appends every flag again, because flagItems is never cleared. The selected country
     * is the last flag that matches: with a verified mobile, an isdCode of "91" becomes "+91" and
     * is compared with each flag's onboardingDialCode; otherwise the flag marked isDefaultFlag is
     * chosen.
     */
    fun populateFlagItems() {
        var targetDialCode: String? = null
        if (customerInfo?.data?.verifiedMobile == true) {
            targetDialCode = customerInfo?.data?.isdCode
            if (targetDialCode?.startsWith("+", true) == false) {
                targetDialCode = "+$targetDialCode"
            }
            hasPrefixedPhone = true
        }
        configData?.flagData?.forEach {
            flagItems.add(mapFlagItem(it))
            if (hasPrefixedPhone) {
                if (it?.onboardingDialCode == targetDialCode) {
                    phoneInput.country = mapFlagItem(it)
                }
            } else {
                if (it?.isDefaultFlag == true) {
                    phoneInput.country = mapFlagItem(it)
                }
            }
        }
    }

    /**
     * Copies the API flag into the screen model by position; a null item yields a model whose
     * fields are all null apart from the empty string in the fourth place.
     */
    private fun mapFlagItem(items: FlagItems?): FlagItemModel2 {
        return FlagItemModel2(
            items?.isDefaultFlag,
            items?.maxLength,
            items?.mobileRegex,
            "",
            items?.name,
            items?.onboardingDialCode,
            items?.onboardingFlag,
            items?.locale
        )
    }

    /**
     * Example: first name "Ana", blank last name and phone "98765" give First Name "Ana", Last
     * Name "NA", PhoneNumber "98765", with Location fixed to the page name.
     */
    private fun buildUserDetailsMap(): HashMap<String, Any> {
        val details = HashMap<String, Any>()
        details["First Name"] = firstNameOrDefault
        details["Last Name"] = lastNameOrDefault
        details["Location"] = "Referral Detail Page"
        details["PhoneNumber"] = phoneForDisplay
        return details
    }
    // endregion

    // region: Validation
    private suspend fun hasAllRequiredFields(): Boolean {
        // Fields are checked in the order phone, first name, last name, and the first failing
        // field alone is marked and reported, so only one error shows at a time. The emitted
        // states map in events to MobileNumberError, FirstNameError and LastNameError, and the
        // last name has no length check.
        if (phoneInput.text.isNullOrBlank() || phoneInput.isPhoneInvalid()) {
            phoneInput.updateErrorState(true)
            Log.d("DevTag", "hasAllReqFields: ")
            eventFlow.emit(ReferralState.Hidden)
            return false
        } else if (firstNameInput.text.isNullOrBlank() || firstNameInput.text.trim().length < minNameLength) {
            firstNameInput.updateErrorState(true)
            eventFlow.emit(ReferralState.Dismissed)
            return false
        } else if (lastNameInput.text.isNullOrBlank()) {
            lastNameInput.updateErrorState(true)
            eventFlow.emit(ReferralState.Finished)
            return false
        }
        return true
    }
    // endregion

    // region: send otp
    private fun makeSendOtpCall() {
        // The dial code is read when the call is made, before launching, so a country change while
        // the request runs does not alter it; "+44" is sent as "44".
        val stripped = phoneInput.country?.onboardingDialCode?.let { it.removeLeadingPlus() }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // If the dial code or email is missing, no state is emitted.
            if (stripped != null && customerInfo?.data?.email != null) {
                // Loading is emitted before the call, so if the repository returns null the screen
                // gets Loading with no state after it.
                eventFlow.emit(ReferralState.Loading)
                with(
                    ReferralRepository.sendOtp(
                        customerInfo?.data?.email!!,
                        phoneInput.text,
                        "profileUpdate",
                        stripped
                    )
                ) {
                    // A 2xx reply whose status code is true becomes OtpSendSuccess with the status
                    // message; any other 2xx becomes a toast state. A 424 becomes Navigation,
                    // which events drops, and every other HTTP code becomes an error message
                    // state.
                    if (this != null) {
                        if (isSuccessful) {
                            val response = this.body()?.status
                            if (response?.code == true) {
                                eventFlow.emit(ReferralState.OtpSendSuccess(response.message))
                            } else {
                                eventFlow.emit(ReferralState.AlibabaToastMessage(this))
                            }
                        } else if (code() == 424) {
                            eventFlow.emit(ReferralState.Navigation(this))
                        } else {
                            eventFlow.emit(ReferralState.AlibabaErrorMessage(this))
                        }
                    }
                }
            }
        }
    }

    // endregion

    //region: Analytics
    fun trackOtpSent(
        statusCode: Int?,
        screenNameProp: String?,
        errorMessage: String?,
        screenNameAlphaNumeric: String?,
        strapiID: String?,
        fragment: String?,
        isdCode: String
    ) {
        // Nothing is sent when statusCode is null; the Section entry is passed along with the
        // other arguments to the API failure tracker.
        val data = HashMap<String, Any?>()
        data["Section"] = "Referral Detail Page"
        statusCode?.let {
            analytics.trackApiFailure(
                data,
                it,
                screenNameProp,
                errorMessage,
                screenNameAlphaNumeric,
                strapiID,
                fragment,
                isdCode,
                "Referral Detail Page"
            )
        }
    }

    /**
     * An empty map is sent, so the event carries only the page name and the fixed "REFERRAL"
     * section.
     */
    fun trackBackClick(pageName: String) {
        val data = HashMap<String, Any?>()
        analytics.trackBackButtonClick(data, pageName, "REFERRAL")
    }

    /**
     * Reports the current field values, with blanks shown as "NA", when the user continues.
     */
    fun trackReferralSubmit() {
        val data = HashMap<String, Any?>()
        data.putAll(buildUserDetailsMap())
        analytics.trackEnterUserDetailsContinue(data)
    }

    fun trackAlibabaOtp() {
        val data = HashMap<String, Any?>()
        data["Alibaba_Otp_Location"] = "Referral Detail Page"
        data["Alibaba_User_Input_Type"] = "Mobile"
        // The dial code without its plus is tested for a leading "91": "+91" gives India, while
        // "+1" or a missing country gives International.
        data["Alibaba_Mobile_Type"] =
            if (phoneInput.country?.onboardingDialCode?.let {
                    it.removeLeadingPlus()
                }?.startsWith("91", true) == true
            ) "India" else "International"
        data["Alibaba_User_Type"] = "New Mobile"
        AnalyticsRepository.getInstance(getApplication()).trackSendOtp("Referral Detail Page", data)
    }

    /**
     * detailsMissing is filled only by prefillFields, so calling this before it reports an empty
     * list of missing details.
     */
    fun trackMissingDetails() {
        val data = HashMap<String, Any?>()
        data["Details_Missing"] = detailsMissing
        data.putAll(buildUserDetailsMap())
        analytics.trackReferralViewPage(data, "Referral Detail Page")
    }
    //endregion

    fun getEventFlow(): SharedFlow<ReferralState> {
        return eventStateFlow
    }

    // Text typed in the country sheet's search box
    val searchField = mutableStateOf("")

    /**
     * The screen's view of the state flow. A sent OTP loads the login config, whose arrival opens
     * the verify sheet; Loading and the states the screen has no use for are dropped.
     */
    val events: Flow<ReferralEvent> = eventStateFlow.mapNotNull { state ->
        when (state) {
            is ReferralState.Initial -> ReferralEvent.Idle
            is ReferralState.LoginSuccess -> ReferralEvent.LoginConfigLoaded(state.loginStrapiData)
            is ReferralState.UserInfoSuccess -> ReferralEvent.CustomerDetailsUpdated(state.success)
            is ReferralState.OtpSendSuccess -> {
                // This runs inside mapNotNull, so every collector of events starts its own login
                // config fetch for each OtpSendSuccess.
                fetchLoginStrapiData()
                null
            }
            is ReferralState.AlibabaToastMessage -> ReferralEvent.SendOtpStatus(state.alibabaFailure)
            is ReferralState.AlibabaErrorMessage -> ReferralEvent.SendOtpError(state.alibabaFailure)
            is ReferralState.Failure -> ReferralEvent.ApiError(state.failure)
            is ReferralState.Hidden -> ReferralEvent.MobileNumberError
            is ReferralState.Dismissed -> ReferralEvent.FirstNameError
            is ReferralState.Finished -> ReferralEvent.LastNameError
            // Saved: the screen shows the message and reloads the customer, which returns to the link.
            is ReferralState.ProfileUpdateSuccess -> ReferralEvent.SuccessMessage(state.profileUpdateResponse?.data?.profileUpdate?.status?.message)
            is ReferralState.NameUpdateFailure -> ReferralEvent.ErrorMessage(state.failure?.data?.profileUpdate?.status?.message)
            else -> null
        }
    }

    /**
     * isDummyName false means the saved name is real, so both name fields are filled and locked;
     * any other value, including a null customerInfo, clears them. The phone is handled the same
     * way from verifiedMobile. With a dummy name and an unverified mobile, detailsMissing ends as
     * "First Name,Last Name,PhoneNumber".
     */
    fun prefillFields() {
        if (customerInfo?.data?.isDummyName == false) {
            firstNameInput.focusRequested = true
            lastNameInput.focusRequested = true
            firstNameInput.enabled = false
            lastNameInput.enabled = false
            customerInfo?.data?.firstName?.let {
                firstNameInput.text = it
            }
            customerInfo?.data?.lastName?.let {
                lastNameInput.text = it
            }
        } else {
            firstNameInput.text = ""
            lastNameInput.text = ""
            detailsMissing = "First Name,Last Name"
        }

        if (customerInfo?.data?.verifiedMobile == true) {
            phoneInput.focusRequested = true
            phoneInput.enabled = false
            customerInfo?.data?.mobileNumber?.let {
                phoneInput.text = it
            }
        } else {
            phoneInput.text = ""
            detailsMissing =
                if (detailsMissing.isBlank()) "PhoneNumber" else "$detailsMissing,PhoneNumber"
        }
    }

    /**
     * Preferences are written only when the response holds an email; the dial code goes to
     * AppPreferences under the "isdCode" key instead of UserPreferences.
     */
    fun updateAppCustomerInfo(userInfoData: CustomerInfo) {
        Log.d("DevTag", "updateAppCustomerInfo: ")
        if (userInfoData.data?.email != null) {
            UserPreferences.getInstance()?.let { userPreferences ->
                userPreferences.email = userInfoData.data?.email
                userPreferences.firstName = userInfoData.data?.firstName
                userPreferences.lastName = userInfoData.data?.lastName
                userPreferences.phone = userInfoData.data?.mobileNumber
                AppPreferences.getExistingInstance()
                    ?.setStringForKey("isdCode", userInfoData.data?.isdCode)
            }
        }

        Log.d("DevTag", "loadDataForUserInfo: ${UserPreferences.getInstance()?.phone}")
    }

    /**
     * The trimmed names, phone and dial code without its plus are handed to the repository before
     * the check runs, so it holds them even when hasAllRequiredFields fails and no update is sent.
     */
    fun submitMutation() {
        val firstName = firstNameInput.text.trim()
        val lastName = lastNameInput.text.trim()
        val mobile = phoneInput.text
        val dialCode = phoneInput.country?.onboardingDialCode?.let { it.removeLeadingPlus() }
        ReferralRepository.setUserDetails(firstName, lastName, mobile, dialCode)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            if (hasAllRequiredFields()) {
                eventFlow.emit(ReferralState.Loading)
                with(ReferralRepository.updateProfile()) {
                    if (this != null) {
                        if (isSuccessful) {
                            // A missing body or status counts as failure: only a true
                            // profileUpdate status code emits ProfileUpdateSuccess, and any other
                            // 2xx reply emits NameUpdateFailure with the same body.
                            val isSuccess = (this.body()?.data?.profileUpdate?.status?.code ?: false)
                            if (isSuccess) {
                                eventFlow.emit(ReferralState.ProfileUpdateSuccess(this.body()))
                            } else {
                                eventFlow.emit(ReferralState.NameUpdateFailure(this.body()))
                            }
                        } else if (code() == 424) {
                            eventFlow.emit(ReferralState.Navigation(this))
                        } else {
                            eventFlow.emit(ReferralState.Failure(this))
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from events after an OTP is sent; a true status code emits LoginSuccess, which events
     * turns into LoginConfigLoaded so the screen can open the verify sheet.
     */
    fun fetchLoginStrapiData() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            eventFlow.emit(ReferralState.Loading)
            with(ReferralRepository.fetchLoginResponse()) {
                if (this != null) {
                    if (isSuccessful) {
                        val isSuccess = this.body()?.status?.code ?: false
                        if (isSuccess) {
                            eventFlow.emit(ReferralState.LoginSuccess(this.body()))
                        } else {
                            eventFlow.emit(ReferralState.Failure(this))
                        }
                    } else if (code() == 424) {
                        eventFlow.emit(ReferralState.Navigation(this))
                    } else {
                        eventFlow.emit(ReferralState.Failure(this))
                    }
                }
            }
        }
    }

    /**
     * Unlike the other requests, this one emits no Loading first; success needs a true status code
     * nested under customerInfoData.customerInfo.
     */
    fun fetchUserInfo() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            with(ReferralRepository.fetchUserDetails()) {
                if (this != null) {
                    if (isSuccessful) {
                        val data = this.body()
                        val isSuccess =
                            data?.customerInfoData?.customerInfo?.status?.code ?: false
                        if (isSuccess) {
                            eventFlow.emit(ReferralState.UserInfoSuccess(this.body()))
                        } else {
                            eventFlow.emit(ReferralState.Failure(this))
                        }
                    } else if (code() == 424) {
                        eventFlow.emit(ReferralState.Navigation(this))
                    } else {
                        eventFlow.emit(ReferralState.Failure(this))
                    }
                }
            }
        }
    }

    /**
     * Validation runs in its own coroutine on the main dispatcher, and makeSendOtpCall then starts
     * a second coroutine for the request, so this returns before the OTP is sent.
     */
    fun onSendOtpClick() {
        viewModelScope.launch {
            if (hasAllRequiredFields()) {
                makeSendOtpCall()
            }
        }
    }

    /**
     * The OTP text is cleared before the sheet animates away, so the next time the sheet opens its
     * field is empty; this suspends until hide finishes.
     */
    suspend fun hideBottomSheet() {
        otpInput.text = ""
        bottomSheetState.hide()
    }

    /**
     * The request body is built on the calling thread from the current fields, and any exception
     * from the call is caught inside, so no Failure state is emitted for this request.
     */
    fun proceedWhatsappOptin() {
        val whatsappOptinDetailModel = WhatsappOptinDetailModel()
        whatsappOptinDetailModel.email = customerInfo?.data?.email
        whatsappOptinDetailModel.mobile = phoneInput.text
        whatsappOptinDetailModel.isdCode =
            phoneInput.country?.onboardingDialCode?.let { it.removeLeadingPlus() }
        whatsappOptinDetailModel.channel = "android"
        whatsappOptinDetailModel.flow = "referral"
        whatsappOptinDetailModel.branding = whatsappOptin
        whatsappOptinDetailModel.transactional = whatsappOptin
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                LoginRepository.optinWhatsapp(whatsappOptinDetailModel)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Reads the whole body, then tries three shapes in turn: a "status" object with "code" and
     * "message", then top-level "code" and "message", then a top-level "error" string. For
     * {"status":{"code":false,"message":"Invalid"}} it sets lastCodeOk to 0 and returns "Invalid".
     * If the text is not JSON, jsonObject stays empty and every fallback fails, so the method
     * returns whatever AppUtils.lastMessage already held.
     */
    fun parseErrorMessage(errorResponse: ResponseBody): String? {
        try {
            val reader = BufferedReader(InputStreamReader(errorResponse.byteStream()))
            val sb = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            var jsonObject = JSONObject()
            try {
                jsonObject = JSONObject(sb.toString())
                val status = JSONObject(jsonObject.get("status").toString())
                AppUtils.lastCodeOk = if (status.getBoolean("code")) 1 else 0
                AppUtils.lastMessage = status.getString("message")
                return AppUtils.lastMessage
            } catch (e: Exception) {
                AppUtils.logException(e)
                try {
                    AppUtils.lastCodeOk = if (jsonObject.getBoolean("code")) 1 else 0
                    AppUtils.lastMessage = jsonObject.getString("message")
                    return AppUtils.lastMessage
                } catch (e: Exception) {
                    AppUtils.logException(e)
                    try {
                        AppUtils.lastMessage = jsonObject.getString("error")
                        return AppUtils.lastMessage
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                }
            } finally {
                reader.close()
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return AppUtils.lastMessage
    }

}
