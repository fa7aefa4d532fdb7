/*
 * Backs a profile completion and edit screen: it loads the edit-profile config and the ISD code
 * list, then the customer's profile, fills the field states from it, validates them, and sends
 * only the changed fields back. Loading is a chain: triggerInitialLoad starts the config and
 * ISD-code requests. A successful ISD-code response calls fetchProfileDetails, and the
 * customer-info response fills the fields and snapshots them into savedProfile. That snapshot is
 * what hasUnsavedChanges, isNameChanged and collectChangedFields compare against. One-off UI
 * events (loader show/hide, toasts, navigation, OTP results) go out on a shared flow, and
 * validation failures go out as step numbers on a second flow.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.models.cartModel.StatusModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponse
import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState
import com.symelix.android.mvvm.profilecompletion.model.ProfileUpdateResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import retrofit2.Response
import android.app.Application
import androidx.compose.ui.unit.Density
import android.os.Bundle
import android.util.Log
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesResponseModel
import com.symelix.android.mvvm.profilecompletion.model.CustomerInfoResponseModel
import com.symelix.android.mvvm.profilecompletion.model.EditProfileData
import com.symelix.android.mvvm.profilecompletion.model.EditProfileStrapiModel
import com.symelix.android.mvvm.profilecompletion.model.FlagItemModel
import com.symelix.android.mvvm.profilecompletion.model.TermsAndCondition
import com.symelix.android.mvvm.profilecompletion.model.UserProfileData
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.symelix.android.mvvm.util.getErrorMessage
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.isNotBlank
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/* Each emitter pushes one state into the profile completion view model's state flow. */

private class EmailOtpSendSuccessEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>,
    private val model: StatusModel
) {
    /**
     * The message is read from the status model when emit runs. The state is pushed on whatever
     * coroutine calls emit, so the caller decides the dispatcher.
     */
    suspend fun emit() = profileState.emit(ProfileDataState.EmailSendOtpSuccess(model.message))
}

/**
 * The status message is taken from the response body once, at construction, so later changes to
 * the response do not affect what is emitted.
 */
private class MobileOtpSendSuccessEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>,
    response: Response<SendOtpResponse>
) {
    /**
     * Null when the body, its status or the message is absent. The success state then carries a
     * null message.
     */
    private val message: String? = response.body()?.status?.message
    /**
     * Suspends like any emit on a shared flow with no buffer until subscribers have taken the
     * value.
     */
    suspend fun emit() = profileState.emit(ProfileDataState.MobileSendOtpSuccess(message))
}

/**
 * Turns a send-OTP response into an error toast whose text is the body's status message, not the
 * HTTP status line.
 */
private class MobileOtpSendErrorEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>,
    response: Response<SendOtpResponse>
) {
    /**
     * Resolved at construction. A missing body or status gives a null toast text.
     */
    private val toastText: String? = response.body()?.status?.message
    /**
     * Emits the same ErrorToast state type used by the view model's other failure paths.
     */
    suspend fun emit() = profileState.emit(ProfileDataState.ErrorToast(toastText))
}

/**
 * Same as the plain error emitter but accepts a null response, in which case the toast text is
 * null.
 */
private class MobileOtpSendCheckedErrorEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>,
    response: Response<SendOtpResponse>?
) {
    /**
     * The extra safe call on response covers a null response as well as a missing body.
     */
    private val toastText: String? = response?.body()?.status?.message
    /**
     * Emits a toast with whatever text was resolved, which may be null.
     */
    suspend fun emit() = profileState.emit(ProfileDataState.ErrorToast(toastText))
}

/**
 * Carries no data, so one instance can be emitted repeatedly.
 */
private class UploadProgressShowEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>
) {
    /**
     * Pushes the shared ShowProgressBar object, which the screen treats as a request to show its
     * loader.
     */
    suspend fun emit() = profileState.emit(ProfileDataState.ShowProgressBar)
}

/**
 * Paired with the show emitter. The screen's loader only hides when a HideProgressBar state is
 * collected.
 */
private class UploadProgressHideEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>
) {
    /**
     * Emits the same HideProgressBar object as EmailOtpHideProgressEmitter.
     */
    suspend fun emit() = profileState.emit(ProfileDataState.HideProgressBar)
}

/**
 * Hides the loader in the same way as UploadProgressHideEmitter. It takes no response, so nothing
 * from the OTP call is passed on.
 */
private class EmailOtpHideProgressEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>
) {
    /**
     * Pushes HideProgressBar into the flow passed in at construction.
     */
    suspend fun emit() = profileState.emit(ProfileDataState.HideProgressBar)
}

/**
 * Builds its toast from the HTTP status line of a profile update response, not from the body.
 */
private class UploadResponseErrorEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>,
    response: Response<ProfileUpdateResponse>
) {
    /**
     * Retrofit's message() is the HTTP reason phrase. It is captured once, at construction.
     */
    private val toast = ProfileDataState.ErrorToast(response.message())
    /**
     * Re-emitting the same instance sends an equal toast each time.
     */
    suspend fun emit() = profileState.emit(toast)
}

/**
 * Used by updateProfileInfo for HTTP 424 responses. Its toast text is the HTTP reason phrase of
 * that response.
 */
private class UploadResponseErrorCheckedEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>,
    response: Response<ProfileUpdateResponse>
) {
    /**
     * Resolved at construction from the response passed in, so the toast reflects that exact
     * response.
     */
    private val toast = ProfileDataState.ErrorToast(response.message())
    /**
     * Emission runs inside a viewModelScope.launch in the caller, so it does not block the update
     * coroutine.
     */
    suspend fun emit() = profileState.emit(toast)
}

/**
 * Holds the field states, verification flags and loaded snapshots for the profile screen. Every
 * network result comes back through a handle* method that turns it into ProfileDataState events.
 */
class ProfileCompletionViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set only on a successful customer-info response. buildEmailVerificationStatus reads its
     * dummy-email flag and submitMobileVerification reads its email, so both see null until then.
     */
    private var customerInfo: CustomerInfoResponseModel? = null
    private val editProfileStrapi = mutableStateOf<EditProfileStrapiModel?>(null)
    /**
     * Starts as a scope with an empty context and is not tied to viewModelScope. Callers swap it
     * through setCoroutineScope.
     */
    private var coroutineScope: CoroutineScope = CoroutineScope(EmptyCoroutineContext)
    private var sourcePageName: String? = null
    /**
     * Only stored and returned here. Nothing in this class branches on it.
     */
    private var verificationPending = false
    /**
     * Nullable, but readArguments only ever assigns a non-null value, defaulting to false when the
     * bundle lacks the key.
     */
    private var fromUob: Boolean? = false
    private var isProfileEditing = false
    internal var loginResponse: LoginResponseModel? = null
    private var isdCodesResponse: ISDCodesResponseModel? = null
    /**
     * Baseline the edits are measured against. It stays all blank until populateFromCustomerInfo
     * runs, so before that collectChangedFields would treat every non-blank field as changed.
     */
    private var savedProfile = UserProfileData(
        firstName = "",
        lastName = "",
        isd = "",
        mobile = "",
        email = "",
        pincode = "",
        birthday = "",
        occupation = "",
        anniversary = "",
        spouseBirthday = ""
    )

    /**
     * Shared flow with no replay and no buffer. Each emit suspends until current collectors take
     * the value, and a value emitted while nothing is collecting is lost.
     */
    internal val mutableProfileDataState = MutableSharedFlow<ProfileDataState>()
    /**
     * Carries the step number of the first invalid field found by isRequiredDataEntered. Like the
     * state flow, it keeps nothing for late collectors.
     */
    private val mutableStepState = MutableSharedFlow<Int>()

    /**
     * Read-only view of the state flow for the UI, so only this class can emit.
     */
    val profileDataState: SharedFlow<ProfileDataState> = mutableProfileDataState.asSharedFlow()
    /**
     * Read-only view of the step numbers emitted during validation.
     */
    val stepState: SharedFlow<Int> = mutableStepState.asSharedFlow()

    /**
     * Each field is a CountryFlagState held in Compose state. The property itself is never
     * reassigned; the code changes its text, verifiedState, selectedFlag and error state in place.
     */
    val firstNameField by mutableStateOf(CountryFlagState())
    val lastNameField by mutableStateOf(CountryFlagState())
    val emailField by mutableStateOf(CountryFlagState())
    val mobileField by mutableStateOf(CountryFlagState())
    val pincodeField by mutableStateOf(CountryFlagState())
    val birthdayField by mutableStateOf(CountryFlagState())
    val anniversaryField by mutableStateOf(CountryFlagState())
    val occupationField by mutableStateOf(CountryFlagState())
    val spouseBirthdayField by mutableStateOf(CountryFlagState())

    fun setProfileEditing(value: Boolean) {
        isProfileEditing = value
    }

    /**
     * The cast throws if sourcePageName is still null, so setSourcePageName or readArguments with
     * a non-null bundle must run first.
     */
    fun getSourcePageName(): String = sourcePageName as String

    fun setSourcePageName(source: String) {
        sourcePageName = source
    }

    fun setVerificationPending(value: Boolean) {
        verificationPending = value
    }

    /**
     * Gives the generated setter of this delegated property a separate JVM name, so it does not
     * clash with the explicit setEmailVerified(Boolean) below, which has the same JVM signature.
     */
    @set:JvmName("emailVerified")
    private var emailVerified by mutableStateOf(false)

    /**
     * Renamed setter for the same reason as emailVerified. The explicit setEmailNeedsVerification
     * would otherwise clash with it.
     */
    @set:JvmName("emailNeedsVerification")
    private var emailNeedsVerification by mutableStateOf(false)

    fun setLoginResponse(response: LoginResponseModel?) { loginResponse = response }

    fun setEmailVerified(value: Boolean) {
        emailVerified = value
    }

    fun setEmailNeedsVerification(value: Boolean) {
        emailNeedsVerification = value
    }

    fun isEmailVerified(): Boolean = emailVerified

    fun isEmailNeedsVerification(): Boolean = emailNeedsVerification

    /**
     * Backed by Compose state, so UI reading the flag recomposes when populateFromCustomerInfo or
     * a setter changes it.
     */
    @set:JvmName("phoneNeedsVerification")
    private var phoneNeedsVerification by mutableStateOf(false)

    /**
     * The JVM rename avoids a signature clash with setPhoneVerified.
     */
    @set:JvmName("phoneVerified")
    private var phoneVerified by mutableStateOf(false)

    fun setPhoneVerified(value: Boolean) {
        phoneVerified = value
    }

    fun setPhoneNeedsVerification(value: Boolean) {
        phoneNeedsVerification = value
    }

    /**
     * Private: the list is only replaced from a successful ISD-code response.
     */
    private fun setIsdCodesResponse(response: ISDCodesResponseModel) {
        isdCodesResponse = response
    }

    /**
     * Null until handleIsdCodesResponse stores a response. setDialCodeFromIsd and
     * selectDefaultIsdCode then iterate over nothing.
     */
    fun getIsdCodes(): List<ISDCodesData>? = isdCodesResponse?.countryCodes

    fun isEditingProfile(): Boolean = isProfileEditing

    /**
     * Hands out whichever scope was last set, or the empty-context scope created at construction.
     */
    fun getCoroutineScope(): CoroutineScope = coroutineScope
    fun setCoroutineScope(scope: CoroutineScope) {
        coroutineScope = scope
    }

    fun getCustomerInfo(): CustomerInfoResponseModel? = customerInfo

    /**
     * Returns the mutable state holder itself, so a caller can both observe and overwrite the
     * loaded config.
     */
    fun getEditProfileStrapi(): MutableState<EditProfileStrapiModel?> = editProfileStrapi

    /**
     * Null while the config has not loaded or any level of it is missing.
     */
    fun getEditProfileConfigValue(): EditProfileData? {
        return editProfileStrapi.value?.common_config?.edit_profile_data
    }

    /**
     * True after a profile load finds a non-blank mobile number that is not verified, or after an
     * explicit set.
     */
    fun isPhoneNeedsVerification(): Boolean = phoneNeedsVerification

    fun isPhoneVerified(): Boolean = phoneVerified

    fun getFromUob(): Boolean? = fromUob

    fun isVerificationPending(): Boolean = verificationPending

    fun getLoginResponse(): LoginResponseModel? = loginResponse

    // The phone-number hint picker is offered once per screen.
    private var phoneHintShown = false

    fun isPhoneHintShown(): Boolean = phoneHintShown

    fun setPhoneHintShown(value: Boolean) {
        phoneHintShown = value
    }

    fun trackBackPress() {
        // Sends a fixed page-name property with the back-arrow event. Nothing is sent when the
        // repository is null.
        localRepository?.trackClickBackArrow(hashMapOf<String, Any>("Alibaba_Page_Name" to "Profile Edit Page"))
    }

    private val busyState = mutableStateOf(false)

    /**
     * Built once per view model with the application's screen density. Half-expanded is skipped,
     * so the sheet only moves between hidden and fully expanded.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private val sheetState =
        ModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            isSkipHalfExpanded = true,
            density = Density(application)
        )

    fun getSheetState() = sheetState

    /**
     * Search text for the ISD-code picker. onIsdCodeSelected clears it after each selection.
     */
    val searchQueryState = mutableStateOf("")

    /**
     * Runs on the IO dispatcher from fetchProfileDetails. Only an HTTP-success response hides the
     * loader and fills the screen.
     */
    internal suspend fun handleCustomerInfoResponse(response: Response<CustomerInfoResponseModel>) {
        when {
            response.isSuccessful -> {
                // Launched separately so the hide event does not hold up populating the fields
                // when no collector is ready.
                viewModelScope.launch {
                    mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
                }
                // A successful response with an empty body only hides the loader and leaves fields
                // and snapshot untouched.
                response.body()?.let { info ->
                    customerInfo = info
                    // Fields must be filled before persisting, because persistProfileFields caches
                    // and tracks the current field texts.
                    populateFromCustomerInfo(info)
                    persistProfileFields()
                }
            }

            else -> getApplication<Application>().applicationContext?.let { context ->
                mutableProfileDataState.emit(
                    ProfileDataState.ErrorToast(
                        getErrorMessage(
                            context,
                            response.errorBody()
                        )
                    )
                )
            }
        }
    }

    /**
     * Missing flag or name become empty strings, maxLength defaults to 10 and a missing regex
     * becomes empty. The dial code and flag are copied as they are, nulls included.
     */
    private fun toFlagItemModel(data: ISDCodesData): FlagItemModel {
        return FlagItemModel(
            flag = data.flag ?: "",
            name = data.name ?: "",
            onboardingDialCode = data.dialCode,
            onboardingFlag = data.flag,
            maxLength = data.maxLength ?: 10,
            mobileRegex = data.mobileRegex ?: ""
        )
    }

    /**
     * Falls back to an empty string when the repository is null or has no value for the key.
     */
    fun getStringFromRepository(key: String): String {
        return appRepository?.getStoredValueFor(key) ?: ""
    }

    /**
     * Tracks the previously cached values next to the current field texts, then overwrites the
     * cache. Reversing these two steps would report the new values as both old and new.
     */
    fun trackProfileCompletionScreen() {
        localRepository?.trackProfileEditSave(
            appRepository.getStoredValueFor("profileCompletionTitle"),
            getStringFromRepository("profileCompletionFirstName"),
            getStringFromRepository("profileCompletionLastName"),
            getStringFromRepository("profileCompletionMobileNo."),
            getStringFromRepository("profileCompletionEmailAddress"),
            UserPreferences.peekInstance()?.profileCompletionPincode,
            UserPreferences.peekInstance()?.profileCompletionBirthday,
            getStringFromRepository("profileCompletionAnniversary"),
            getStringFromRepository("profileCompletionSpouseBday"),
            getStringFromRepository("profileCompletionOccupation"),
            "",
            firstNameField.text,
            lastNameField.text,
            mobileField.text,
            emailField.text,
            pincodeField.text,
            birthdayField.text,
            anniversaryField.text,
            spouseBirthdayField.text,
            occupationField.text
        )
        // Argument order follows this method's signature, with email before mobile, unlike the
        // tracking call above where mobile precedes email.
        saveProfileCompletionDetails(
            "",
            firstNameField.text,
            lastNameField.text,
            emailField.text,
            mobileField.text,
            pincodeField.text,
            birthdayField.text,
            anniversaryField.text,
            spouseBirthdayField.text,
            occupationField.text
        )
    }

    /**
     * Writes to the same keys that getStringFromRepository and trackProfileCompletionScreen read
     * back. Pincode and birthday go to UserPreferences and are skipped when no instance exists.
     */
    private fun saveProfileCompletionDetails(
        title: String, firstName: String, lastName: String, email: String, mobile: String,
        pincode: String, birthday: String, anniversary: String, spouseBirthday: String, occupation: String
    ) {
        saveCachedValue("profileCompletionTitle", title)
        saveCachedValue("profileCompletionFirstName", firstName)
        saveCachedValue("profileCompletionLastName", lastName)
        saveCachedValue("profileCompletionEmailAddress", email)
        saveCachedValue("profileCompletionMobileNo.", mobile)
        UserPreferences.peekInstance()?.profileCompletionPincode = pincode
        UserPreferences.peekInstance()?.profileCompletionBirthday = birthday
        saveCachedValue("profileCompletionAnniversary", anniversary)
        saveCachedValue("profileCompletionSpouseBday", spouseBirthday)
        saveCachedValue("profileCompletionOccupation", occupation)
    }

    /** Loads the login config the OTP sheets read; type 1 then opens the e-mail OTP page, any other the mobile one. */
    fun requestOtp(type: Int) {
        // Anything thrown in this block reaches the handler built from this view model instead of
        // being lost.
        viewModelScope.launch(HttpErrorExceptionHandler(this)) {
            // Runs to completion before the response handler starts, since both run one after the
            // other in one coroutine.
            ShowLoginProgressCoroutine(this@ProfileCompletionViewModel).run()
            LoginStrapiResponseHandler(this@ProfileCompletionViewModel, type)()
        }
    }

    /**
     * The step number is passed straight to the repository. The result is handled by
     * handleStatusResponse, which only hides the loader.
     */
    fun loadStepData(step: Int) {
        viewModelScope.launch {
            // Runs on viewModelScope's main dispatcher, separately from the IO fetch below.
            mutableProfileDataState.emit(ProfileDataState.ShowProgressBar)
        }
        // The fetch runs on IO. handleStatusResponse is not suspending, so it can be called from
        // there and its emits are re-launched on viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            handleStatusResponse(ProfileRepository.fetchStepData(step))
        }
    }

    /**
     * The loader is hidden twice whatever the wrapper holds.
     */
    internal fun handleStatusResponse(wrapper: StatusWrapper) {
        // Each emit is its own coroutine, so neither waits for the other or for this call.
        viewModelScope.launch {
            mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
        }
        viewModelScope.launch {
            mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
        }
    }

    /**
     * Also sets the verification flags, the dial code and the terms, and ends by snapshotting the
     * filled fields as savedProfile.
     */
    private fun populateFromCustomerInfo(info: CustomerInfoResponseModel?) {
        info?.let { infoData ->
            infoData.data.email?.let {
                // The e-mail block runs only when both the address and its verified flag are
                // present and the address is not blank.
                infoData.data.verifiedEmail?.let { isEmailVerified ->
                    if (isNotBlank(it)) {
                        // The address is shown only when it is explicitly marked as not a dummy. A
                        // dummy or unflagged address leaves the field empty.
                        if (infoData.data.isDummyEmail != null && infoData.data.isDummyEmail == false) {
                            emailField.text = infoData.data.email
                            emailField.verifiedState.value = true
                        }
                        if (isEmailVerified) {
                            emailField.verifiedState.value = true
                            setEmailVerified(isEmailVerified)
                        } else {
                            // Because a dummy address never reaches the field, it never triggers
                            // the needs-verification flag.
                            if (isNotBlank(emailField.text)) {
                                setEmailNeedsVerification(true)
                            }
                        }
                    }
                }
            }

            // Names are capitalised before the snapshot is taken, so "JOHN" from the server is
            // stored and compared as "John".
            firstNameField.text = capitalizeName(infoData.data.firstName ?: "")
            lastNameField.text = capitalizeName(infoData.data.lastName ?: "")
            pincodeField.text = infoData.data.pincode ?: ""
            mobileField.text = infoData.data.mobileNumber ?: ""
            // Depends on the ISD codes already being loaded. The load chain guarantees this by
            // fetching the profile only after the codes arrive.
            setDialCodeFromIsd(
                infoData.data.isdCode
            )

            // Same pattern as e-mail: a non-blank number that is verified is marked verified, and
            // one that is not verified is flagged as needing verification.
            infoData.data.mobileNumber?.let { number ->
                infoData.data.verifiedMobile?.let { isPhoneVerified ->
                    if (isNotBlank(number)) {
                        if (isPhoneVerified) {
                            mobileField.verifiedState.value = true
                            setPhoneVerified(isPhoneVerified)
                        } else {
                            if (isNotBlank(mobileField.text)) {
                                setPhoneNeedsVerification(true)
                            }
                        }
                    }
                }
            }

            infoData.data.occupation?.let { occupation ->
                occupationField.text = occupation.selected ?: ""
            }
            // Each non-blank date is filled, marked verified and gets its verify button shown.
            // Blank dates leave the field as it was.
            infoData.data.customerAddtionalInfo?.let { info ->
                if (isNotBlank(info.birthday)) {
                    birthdayField.text = info.birthday ?: ""
                    birthdayField.verifiedState.value = true
                    birthdayField.verifyButtonVisible.value = true
                }

                if (isNotBlank(info.anniversary)) {
                    anniversaryField.text = info.anniversary ?: ""
                    anniversaryField.verifiedState.value = true
                    anniversaryField.verifyButtonVisible.value = true
                }

                if (isNotBlank(info.spouseBirthDay)) {
                    spouseBirthdayField.text = info.spouseBirthDay ?: ""
                    spouseBirthdayField.verifiedState.value = true
                    spouseBirthdayField.verifyButtonVisible.value = true
                }
            }

            // Taken after every field and the dial code are set, so it matches what the user sees
            // at load time.
            savedProfile = UserProfileData(
                firstName = firstNameField.text,
                lastName = lastNameField.text,
                isd = mobileField.selectedFlag.value.onboardingDialCode,
                mobile = mobileField.text,
                email = emailField.text,
                pincode = pincodeField.text,
                birthday = birthdayField.text,
                occupation = occupationField.text,
                anniversary = anniversaryField.text,
                spouseBirthday = spouseBirthdayField.text
            )

            // Null when the response carries no common config.
            termsAndConditionState.value = infoData.data.commonconfig?.termsAndCondition
        }
    }

    /**
     * The access token is read from the repository just before the call, and the request and its
     * handling run on IO.
     */
    fun fetchProfileDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            handleCustomerInfoResponse(ProfileRepository.getCustomerInfo(ProfileRepository.getAccessToken()))
        }
    }

    private val termsAndConditionState = mutableStateOf<TermsAndCondition?>(null)

    /**
     * Sends the same privacy-click event with all field texts, the user type and the source page.
     */
    fun onPolicyLinkClicked(clickedText: String) {
        // "Edit" requires verified phone and e-mail plus non-empty first name, last name, pincode
        // and birthday. Anything less reports "New", for example a fully filled profile with an
        // unverified phone.
        val userTypeIsStr = if (isPhoneVerified() && isEmailVerified() &&
            !firstNameField.text.isNullOrEmpty() &&
            !lastNameField.text.isNullOrEmpty() &&
            !pincodeField.text.isNullOrEmpty() &&
            !birthdayField.text.isNullOrEmpty()
        ) {
            "Edit"
        } else {
            "New"
        }
        if (clickedText.contains("privacy", true)) {
            localRepository?.trackProfilePrivacyClick(
                "",
                firstNameField.text,
                lastNameField.text,
                mobileField.text,
                emailField.text,
                pincodeField.text,
                birthdayField.text,
                anniversaryField.text,
                spouseBirthdayField.text,
                occupationField.text,
                userTypeIsStr,
                sourcePageName
            )
        } else {
            localRepository?.trackProfilePrivacyClick(
                "",
                firstNameField.text,
                lastNameField.text,
                mobileField.text,
                emailField.text,
                pincodeField.text,
                birthdayField.text,
                anniversaryField.text,
                spouseBirthdayField.text,
                occupationField.text,
                userTypeIsStr,
                sourcePageName
            )
        }
    }

    /**
     * Converts day/month/year with slashes into ISO year-month-day order and returns null for null
     * input. Unparsable text makes parse throw ParseException.
     */
    fun convertDateFormat(date: String?): String? {
        if (date != null) {
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over: day 32 of
            // January parses as February 1.
            val inputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val outputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

            val inputDate: Date = inputFormat.parse(date) as Date
            return outputFormat.format(inputDate)
        }
        return null
    }

    // First letter upper case, the rest lower case
    fun capitalizeName(name: String?): String {
        if (isNotBlank(name)) {
            // Case is changed with the device's default locale.
            return StringBuilder()
                .append(name?.substring(0, 1)?.uppercase(Locale.getDefault()))
                .append(name?.substring(1)?.lowercase(Locale.getDefault()))
                .toString()
        }
        return ""
    }

    /**
     * Selects the flag whose dial code equals the value, with a "+" added in front when missing.
     * "91" is compared as "+91". A null value is left null.
     */
    fun setDialCodeFromIsd(value: String?) {
        var isMatched = false
        // The loop does not stop at the first hit, so if several entries share a dial code the
        // last one wins.
        getIsdCodes()?.forEach { isdCodeData ->
            var mValue = value
            if (mValue?.startsWith("+", ignoreCase = true) == false) {
                mValue = "+$value"
            }
            if (isdCodeData.dialCode == mValue) {
                isMatched = true
                this.mobileField.selectedFlag.value = toFlagItemModel(isdCodeData)
            }
        }
        // With no match, or with no ISD codes loaded, falls back to the +91 entry.
        if (!isMatched) {
            selectDefaultIsdCode()
        }
    }

    /**
     * Does nothing when the list is missing or has no +91 entry, leaving the current flag
     * selected.
     */
    private fun selectDefaultIsdCode() {
        getIsdCodes()?.forEach { isdCodeData ->
            if (isdCodeData.dialCode == "+91") {
                this.mobileField.selectedFlag.value = toFlagItemModel(isdCodeData)
            }
        }
    }

    /**
     * Reports the current field texts with an empty title.
     */
    fun trackProfileUpdate() {
        localRepository?.trackProfileUpdate(
            "",
            firstNameField.text,
            lastNameField.text,
            mobileField.text,
            emailField.text,
            pincodeField.text,
            birthdayField.text,
            anniversaryField.text,
            spouseBirthdayField.text,
            occupationField.text
        )
    }

    /**
     * Writes the current field texts to the cache under the same keys used by
     * trackProfileCompletionScreen, then sends a completion event with the user type.
     */
    fun persistProfileFields() {
        // Same "Edit"/"New" rule as onPolicyLinkClicked: both verifications plus the four required
        // text fields.
        val userTypeIsStr = if (isPhoneVerified() && isEmailVerified() &&
            !firstNameField.text.isNullOrEmpty() &&
            !lastNameField.text.isNullOrEmpty() &&
            !pincodeField.text.isNullOrEmpty() &&
            !birthdayField.text.isNullOrEmpty()
        ) {
            "Edit"
        } else {
            "New"
        }
        saveCachedValue("profileCompletionFirstName", firstNameField.text)
        saveCachedValue("profileCompletionLastName", lastNameField.text)
        saveCachedValue("profileCompletionMobileNo.", mobileField.text)
        saveCachedValue("profileCompletionEmailAddress", emailField.text)
        UserPreferences.peekInstance()?.profileCompletionPincode = pincodeField.text
        UserPreferences.peekInstance()?.profileCompletionBirthday = birthdayField.text
        // The title is always stored as an empty string.
        saveCachedValue("profileCompletionTitle", "")
        saveCachedValue("profileCompletionOccupation", occupationField.text)
        saveCachedValue("profileCompletionAnniversary", anniversaryField.text)
        saveCachedValue("profileCompletionSpouseBday", spouseBirthdayField.text)
        localRepository?.trackProfileCompletion(
            "",
            firstNameField.text,
            lastNameField.text,
            mobileField.text,
            emailField.text,
            pincodeField.text,
            birthdayField.text,
            anniversaryField.text,
            spouseBirthdayField.text,
            occupationField.text,
            userTypeIsStr,
            sourcePageName
        )
    }

    /**
     * Silently does nothing when the repository is null.
     */
    fun saveCachedValue(key: String, value: String) {
        appRepository?.storeCredentials(key, value)
    }

    /**
     * Changing to a different dial code clears the typed number and refocuses the field, since the
     * number was typed for the previous country.
     */
    fun onIsdCodeSelected(value: ISDCodesData?) {
        // A null selection counts as different unless the current dial code is also null, so it
        // clears the number without changing the flag.
        if (value?.dialCode != this.mobileField.selectedFlag.value.onboardingDialCode) {
            this.mobileField.text = ""
            this.mobileField.focusRequester.requestFocus()
        }
        value?.let {
            this.mobileField.selectedFlag.value = toFlagItemModel(it)
        }

        // Cleared on every call so the picker opens with an unfiltered list next time.
        searchQueryState.value = ""
    }

    /**
     * The number goes to UserPreferences and the dial code, "+" included, to AppPreferences under
     * "isdCode".
     */
    fun saveMobileDetails() {
        UserPreferences.peekInstance()?.popPhone = mobileField.text
        AppPreferences.peekInstance()?.saveString("isdCode", mobileField.selectedFlag.value.onboardingDialCode)
    }

    /**
     * Mobile status is always "New number". The user type comes from buildEmailVerificationStatus.
     */
    fun trackPhoneOtpEvent() {
        val mobileTypeStr = getMobileType()
        val isdCodeStr = getStrippedIsdCode()
        localRepository.trackOtpRequest(
            "Profile Edit Page", hashMapOf<String, Any?>(
                "Alibaba_User_Input_Type" to "Phone",
                "Alibaba_Mobile_Type" to mobileTypeStr,
                "Alibaba_User_Type" to buildEmailVerificationStatus(),
                "Alibaba_Otp_Location" to "My accounts",
                "Alibaba_Mobile_Isdcode" to isdCodeStr,
                "Alibaba_Mobile_Status" to "New number",
                "Alibaba_Input" to mobileField.text
            )
        )
    }

    /**
     * Called only after a successful e-mail OTP send, from handleOtpSendResult.
     */
    private fun trackEmailOtpEvent() {
        localRepository.logEmailLoginStart(
            "Profile Edit Page",
            hashMapOf<String, Any?>(
                "Alibaba_User_Input_Type" to "Email",
                "Alibaba_User_Type" to buildEmailVerificationStatus(),
                "Alibaba_Otp_Location" to "My accounts",
                "Alibaba_Input" to emailField.text
            )
        )
    }

    /**
     * Sends an e-mail OTP for the address in the e-mail field with the "profileUpdate" purpose.
     */
    fun onSendOtpClicked(isMobile: Boolean?) {
        Log.d("ProfileOtp", "on-otp-click")
        viewModelScope.launch {
            mutableProfileDataState.emit(ProfileDataState.ShowProgressBar)
        }
        // If the request throws, this handler hides the loader that was shown above.
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch {
                mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
            }
        }
        // Runs on Main. Any thread switch for the request is up to the repository call.
        viewModelScope.launch(Dispatchers.Main + errorHandler) {
            handleOtpSendResult(ProfileRepository.sendOtp(emailField.text, "profileUpdate"))
        }
    }

    /**
     * status.code is the server's success flag. On success the loader is hidden, the event is
     * tracked and the success state carries the status message.
     */
    suspend fun handleOtpSendResult(response: Response<SendOtpResponse>?) {
        Log.d("ProfileOtp", "on-otp-click")
        // With no response, body or status, nothing is emitted.
        response?.body()?.status?.let { status ->
            if (status.code) {
                viewModelScope.launch {
                    mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
                }
                trackEmailOtpEvent()
                viewModelScope.launch {
                    EmailOtpSendSuccessEmitter(mutableProfileDataState, status).emit()
                }
            } else {
                // A false code emits the server's status message as a toast.
                mutableProfileDataState.emit(ProfileDataState.ErrorToast(status.message))
            }
        }
    }

    /**
     * Removes every "+" from the selected dial code, so "+91" becomes "91". Null stays null.
     */
    private fun getStrippedIsdCode(): String? {
        return this.mobileField.selectedFlag.value.onboardingDialCode.let {
            if (it?.startsWith("+") == true) {
                it.replace("+", "")
            } else {
                it
            }
        }
    }

    /**
     * Anything other than an exact "India" country name counts as international, including a null
     * name.
     */
    private fun getMobileType(): String {
        return if (mobileField.selectedFlag.value.countryName != "India") {
            "International"
        } else {
            "India"
        }
    }

    /**
     * Joins an e-mail part and a phone part. For example, a verified e-mail with an unverified
     * phone gives "Verified email No phone". The leading space on the phone part supplies the
     * separator.
     */
    fun buildEmailVerificationStatus(): String {
        val emailStatus = if (isEmailVerified()) {
            "Verified email"
        } else if (customerInfo?.data?.isDummyEmail == true) {
            "Dummy email"
        } else {
            "No email"
        }

        val phoneStatus = if (isPhoneVerified()) {
            " Verified phone"
        } else {
            " No phone"
        }

        return emailStatus + phoneStatus
    }

    /**
     * Sends a mobile OTP using the e-mail from the loaded customer info, not the e-mail field,
     * together with the typed number and the dial code without "+".
     */
    fun submitMobileVerification(status: Boolean?) {
        viewModelScope.launch {
            mutableProfileDataState.emit(ProfileDataState.ShowProgressBar)
        }
        viewModelScope.launch {
            mutableProfileDataState.emit(ProfileDataState.ShowProgressBar)
        }
        // "+91" becomes "91". A null dial code is sent as null.
        val isdCode = this.mobileField.selectedFlag.value.onboardingDialCode?.replace("+", "")

        val errorHandler = CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch {
                mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
            }
        }
        viewModelScope.launch(Dispatchers.Main + errorHandler) {
            val response =
                ProfileRepository.sendOtpWithDetails(
                    getCustomerInfo()?.data?.email,
                    this@ProfileCompletionViewModel.mobileField.text,
                    "profileUpdate",
                    isdCode
                )
            // status == true turns a null status into false.
            handleMobileOtpResponse(isdCode, status == true, response)
        }
    }

    /**
     * Has three outcomes: server success opens the OTP page, a server-reported failure toasts its
     * message, and anything else toasts the HTTP reason phrase.
     */
    internal fun handleMobileOtpResponse(
        isdCode: String?,
        isResend: Boolean,
        response: Response<SendOtpResponse>?
    ) {
        // The hide and navigation events share one coroutine, so the loader hides before the OTP
        // page is requested.
        if (response?.isSuccessful == true && response.body()?.status?.code == true) {
            viewModelScope.launch {
                mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
                mutableProfileDataState.emit(ProfileDataState.EnterMobileOtpVerifyPage)
            }
            trackPhoneOtpEvent()
            return
        }
        // An HTTP success with a missing status or code skips both branches and falls through to
        // the reason-phrase toast.
        if (response?.isSuccessful == true && response.body()?.status?.code == false) {
            viewModelScope.launch {
                mutableProfileDataState.emit(
                    ProfileDataState.ErrorToast(response.body()?.status?.message.orEmpty())
                )
            }
            return
        }
        viewModelScope.launch {
            // A null response gives an empty toast text.
            mutableProfileDataState.emit(ProfileDataState.ErrorToast(response?.message().orEmpty()))
        }
    }

    /**
     * The comparison ignores case, so editing "john" to "John" is not a change.
     */
    fun isNameChanged(): Boolean {
        return !(savedProfile.firstName.equals(firstNameField.text, true) &&
                savedProfile.lastName.equals(lastNameField.text, true))
    }

    /**
     * Names always count. A changed mobile counts only while the phone is unverified. When the
     * mobile is unchanged, a changed dial code counts only while unverified. The other fields are
     * compared only when mobile and dial code both match the snapshot, and e-mail gates the rest
     * the same way.
     */
    fun hasUnsavedChanges(): Boolean {
        if (!savedProfile.firstName.equals(firstNameField.text, true)) {
            return true
        }
        if (!savedProfile.lastName.equals(lastNameField.text, true)) {
            return true
        }
        // Once this branch is taken no later field is checked. With a new number on a verified
        // phone the method returns false even if the pincode changed.
        if (!savedProfile.mobile.equals(mobileField.text)) {
            if (!isPhoneVerified()) {
                return true
            }
        } else {
            if (!savedProfile.isd.equals(mobileField.selectedFlag.value.onboardingDialCode)) {
                if (!isPhoneVerified()) {
                    return true
                }
            } else {
                // With an unchanged e-mail, pincode, birthday, occupation, anniversary and spouse
                // birthday are compared exactly, case included.
                if (!savedProfile.email.equals(emailField.text)) {
                    if (!isEmailVerified()) {
                        return true
                    }
                } else {
                    if (!savedProfile.pincode.equals(pincodeField.text)) {
                        return true
                    }

                    if (!savedProfile.birthday.equals(birthdayField.text)) {
                        return true
                    }

                    if (!savedProfile.occupation.equals(occupationField.text)) {
                        return true
                    }

                    if (!savedProfile.anniversary.equals(anniversaryField.text)) {
                        return true
                    }

                    if (!savedProfile.spouseBirthday.equals(spouseBirthdayField.text)) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Called on IO from saveProfile after validation. An empty diff returns without showing a
     * loader or calling the server.
     */
    internal suspend fun updateProfileInfo() {
        val map = collectChangedFields()

        if (map.isEmpty()) {
            return
        }

        viewModelScope.launch {
            mutableProfileDataState.emit(ProfileDataState.ShowProgressBar)
        }

        // Only the changed fields are sent, keyed as collectChangedFields names them.
        val response = ProfileRepository.updateProfile(map)

        when {
            // HTTP success only means the call went through. The result inside the body decides
            // between the success state and the toast.
            response.isSuccessful -> {
                viewModelScope.launch {
                    mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
                }
                val profileDetailResponse = response.body()

                // The success state carries the whole response body. When the code is not true and
                // there is no message, nothing beyond hiding the loader happens.
                if (profileDetailResponse?.updateData?.profileUpdate?.status?.code == true) {
                    mutableProfileDataState.emit(
                        ProfileDataState.ProfileUpdatedSuccess(
                            profileDetailResponse
                        )
                    )
                } else if (profileDetailResponse?.updateData?.profileUpdate?.status?.message != null) {
                    viewModelScope.launch {
                        mutableProfileDataState.emit(
                            ProfileDataState.ErrorToast(
                                profileDetailResponse?.updateData?.profileUpdate?.status?.message
                            )
                        )
                    }
                }

                // Logs the status message whatever the outcome.
                Log.d(
                    "dyne",
                    "proceedUploadingData: ${profileDetailResponse?.updateData?.profileUpdate?.status?.message}"
                )
            }

            // HTTP 424 goes through its own emitter, which toasts the HTTP status line.
            response.code() == 424 -> {
                viewModelScope.launch {
                    UploadResponseErrorCheckedEmitter(mutableProfileDataState, response).emit()
                }
            }

            else -> {
                // Any other HTTP failure toasts the reason phrase.
                viewModelScope.launch {
                    mutableProfileDataState.emit(ProfileDataState.ErrorToast(response.message()))
                }
            }
        }
    }

    /**
     * Validation and the update both run in one IO coroutine, so an invalid field stops the call
     * before any request.
     */
    fun saveProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            if (isRequiredDataEntered()) {
                updateProfileInfo()
            }
        }
    }

    fun sendNameUpdate() {
        // Sends first and last name joined by one space, so "John" and "Doe" become "John Doe".
        val params = hashMapOf(
            "customer_name" to "${firstNameField.text} ${lastNameField.text}"
        )
        viewModelScope.launch {
            mutableProfileDataState.emit(ProfileDataState.ShowProgressBar)
        }
        // Hides the loader if the update throws. Otherwise the hide at the end of the block does
        // it.
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch {
                mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
            }
        }
        viewModelScope.launch(Dispatchers.Main + errorHandler) {
            updateTahBookingDetails(params)
            // Reached only after updateTahBookingDetails returns, so the loader stays up for the
            // whole call.
            mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
        }
    }

    /**
     * Only sends the update analytics event with the current field texts.
     */
    fun refreshAfterSave() { trackProfileUpdate() }

    // Marks the first invalid field and emits its step number
    internal suspend fun isRequiredDataEntered(): Boolean {
        // Checks run in a fixed order (first name, last name, mobile, e-mail, pincode, birthday)
        // and stop at the first failure. The step numbers are not in that order: mobile emits 5
        // while e-mail emits 4.
        if (firstNameField.text.isNullOrBlank()) {
            firstNameField.setError(true)
            mutableStepState.emit(2)
            return false
        }
        if (lastNameField.text.isNullOrBlank()) {
            lastNameField.setError(true)
            mutableStepState.emit(3)
            return false
        }

        // The mobile number must match the regex of the selected flag, which is empty when the ISD
        // entry had none.
        if (mobileField.text.isNullOrBlank() || !AppUtils.matchesRegexTrimmed(
                mobileField.text,
                mobileField.selectedFlag.value.mobileRegex
            )
        ) {
            mobileField.setError(true)
            mutableStepState.emit(5)
            return false
        }
        if (emailField.text.isNullOrBlank() || !AppUtils.isValidEmail(emailField.text)) {
            emailField.setError(true)
            mutableStepState.emit(4)
            return false
        }
        // Pincode format is delegated to AppUtils.isValidPincode.
        if (pincodeField.text.isNullOrBlank() || !AppUtils.isValidPincode(pincodeField.text)) {
            pincodeField.setError(true)
            mutableStepState.emit(6)
            return false
        }
        // Birthday is checked only for presence, not format.
        if (birthdayField.text.isNullOrBlank()) {
            birthdayField.setError(true)
            mutableStepState.emit(7)
            return false
        }

        return true
    }

    // Only the fields that differ from the loaded profile are sent
    private fun collectChangedFields(): Map<String, String> {
        val map = HashMap<String, String>().apply {

            if (isNotBlank(firstNameField.text) && !savedProfile.firstName.equals(firstNameField.text)) {
                put("firstname", firstNameField.text)
            }

            if (isNotBlank(lastNameField.text) && !savedProfile.lastName.equals(lastNameField.text)) {
                put("lastname", lastNameField.text)
            }

            // A new number also sends the current dial code without "+". For example, "+91" with a
            // changed number gives mobile plus isdCode "91".
            if (isNotBlank(mobileField.text) && !savedProfile.mobile.equals(mobileField.text)) {
                put("mobile", mobileField.text)
                put(
                    "isdCode",
                    "${mobileField.selectedFlag.value.onboardingDialCode}".replace("+", "")
                )
            }

            // A changed dial code alone also sends isdCode. When both the number and the code
            // changed, this put writes the same key with the same value.
            if (isNotBlank(mobileField.selectedFlag.value.onboardingDialCode) && !savedProfile.isd.equals(
                    mobileField.selectedFlag.value.onboardingDialCode
                )
            ) {
                put(
                    "isdCode",
                    "${mobileField.selectedFlag.value.onboardingDialCode}".replace("+", "")
                )
            }

            if (isNotBlank(emailField.text) && !savedProfile.email.equals(emailField.text)) {
                put("email", emailField.text)
            }

            if (isNotBlank(pincodeField.text) && !savedProfile.pincode.equals(pincodeField.text)) {
                put("pincode", pincodeField.text)
            }

            if (isNotBlank(birthdayField.text) && !savedProfile.birthday.equals(birthdayField.text)) {
                put("birthday", birthdayField.text)
            }

            if (isNotBlank(occupationField.text) && !savedProfile.occupation.equals(occupationField.text)) {
                put("occupation", occupationField.text)
            }

            if (isNotBlank(anniversaryField.text) && !savedProfile.anniversary.equals(
                    anniversaryField.text
                )
            ) {
                put("anniversary", anniversaryField.text)
            }

            if (isNotBlank(spouseBirthdayField.text) && !savedProfile.spouseBirthday.equals(
                    spouseBirthdayField.text
                )
            ) {
                // The server key uses snake case here, unlike the other keys.
                put("spouse_birthday", spouseBirthdayField.text)
            }
        }
        return map
    }

    /**
     * Expects a 0-based month, as date pickers give. Month 0 and day 5 give "05/01/" followed by
     * the year. The output matches convertDateFormat's input pattern.
     */
    fun formatDateString(year: Int, month: Int, day: Int): String {
        val monthStr = (month + 1).let { if (it < 10) "0$it" else it.toString() }
        val dayStr = day.let { if (it < 10) "0$it" else it.toString() }
        return "$dayStr/$monthStr/$year"
    }

    /**
     * Does nothing for a null bundle. A missing source key gives "" and a missing flag gives
     * false.
     */
    fun readArguments(bundle: Bundle?) {
        if (bundle != null) {
            sourcePageName = bundle.getString("source_page_name", "")
            fromUob = bundle.getBoolean("isFromUOB", false)
            setSourcePageName(sourcePageName as String)
        }
    }

    /**
     * The config and ISD-code requests run in parallel on IO. Only the ISD-code path goes on to
     * load the customer's profile.
     */
    fun triggerInitialLoad() {
        viewModelScope.launch {
            // Hidden again by a successful ISD-code or customer-info response, not by the config
            // response.
            mutableProfileDataState.emit(ProfileDataState.ShowProgressBar)
        }
        viewModelScope.launch(Dispatchers.IO) {
            handleEditProfileResponse(ProfileRepository.getEditProfileConfig())
        }
        // The ISD codes, whose arrival loads the customer's details.
        fetchIsdCodes()
    }

    /**
     * On success the config is stored in Compose state and its error texts are pushed into the
     * fields. An empty body changes nothing.
     */
    internal suspend fun handleEditProfileResponse(response: Response<EditProfileStrapiModel>) {
        response.let {
            when {
                it.isSuccessful -> {
                    it.body()?.let { strapiResponse ->
                        editProfileStrapi.value = strapiResponse
                        populateEditFields()
                    }
                }

                else -> getApplication<Application>().applicationContext?.let { context ->
                    mutableProfileDataState.emit(
                        ProfileDataState.ErrorToast(
                            getErrorMessage(
                                context,
                                it.errorBody()
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Only six fields get config-driven error texts. Occupation and the other optional date fields
     * keep whatever they had. Nothing happens until the config has loaded.
     */
    private fun populateEditFields() {
        editProfileStrapi.value?.common_config?.edit_profile_data?.let { config ->
            firstNameField.setErrorMessage(config.first_name_error)
            lastNameField.setLastNameError(config.last_name_error)
            emailField.setEmailError(config.email_error)
            mobileField.setMobileError(config.mobile_error)
            pincodeField.setPincodeError(config.pincode_error)
            birthdayField.setBirthdayError(config.birthday_error)
        }
    }

    /**
     * The request runs on IO. A successful response triggers the profile load.
     */
    fun fetchIsdCodes() {
        viewModelScope.launch(Dispatchers.IO) {
            handleIsdCodesResponse(ProfileRepository.getIsdCodes())
        }
    }

    /**
     * A null response is ignored and leaves the loader as it was.
     */
    internal suspend fun handleIsdCodesResponse(response: Response<ISDCodesResponseModel>?) {
        if (response != null) {
            when {
                response.isSuccessful -> {
                    viewModelScope.launch {
                        mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
                    }
                    // The codes are stored before fetchProfileDetails runs, so the profile's dial
                    // code can be matched against them. An empty body stops the chain there.
                    response.body()?.let { isdCodes ->
                        setIsdCodesResponse(isdCodes)
                        fetchProfileDetails()
                    }
                }

                else -> getApplication<Application>().applicationContext?.let { context ->
                    mutableProfileDataState.emit(
                        ProfileDataState.ErrorToast(
                            getErrorMessage(
                                context,
                                response.errorBody()
                            )
                        )
                    )
                }
            }
        }
    }
}
