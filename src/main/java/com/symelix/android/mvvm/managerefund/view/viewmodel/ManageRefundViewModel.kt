/*
 * Backs a refund-details screen where the user adds, verifies, deletes and chooses a bank account
 * or UPI id as the refund destination. Form inputs are LiveData fields, each wrapped by a
 * FieldValidator. onSaveClicked routes a tap, using isBankMode and the saved or updated flags, to
 * an edit analytics event, validation, or a network call. Each network method launches on
 * Dispatchers.IO in viewModelScope, sends a GraphQL string built with String.format through
 * RefundRepository, and reports the outcome as RefundUiState values on eventFlow plus an analytics
 * event. fetchAlertData fills commonConfig, whose alert texts and regexes the validators use, and
 * then calls fetchBankAccountInfo. That call refreshes orderIds, the stored accounts and the saved
 * flags, which updateSaveEnabled and saveAndConfirmDetail read afterwards.
 */
package com.symelix.android.mvvm.managerefund.view.viewmodel

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.managerefund.view.modals.CommonConfig
import com.symelix.android.mvvm.managerefund.view.modals.CustomerBankData
import com.symelix.android.mvvm.managerefund.view.repository.RefundRepository
import com.symelix.android.mvvm.managerefund.view.utils.FieldValidator
import com.symelix.android.mvvm.managerefund.view.utils.RefundUiState
import com.symelix.android.mvvm.managerefund.view.utils.ValidatorGroup
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.maskAllButLastFour
import com.symelix.android.mvvm.util.nullToEmpty
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

open class ManageRefundViewModel(applications: Application) :
    BaseViewModel2(applications) {

    /**
     * Kept so init and the validators can read string resources for labels and fallback error
     * messages.
     */
    private val application = applications
    private val repository = RefundRepository()
    /**
     * Chooses between "POP" and "MANAGE_REFUNDS", both for the AP_Source analytics value and for
     * the source argument of the save mutations.
     */
    var isPopSource = false
    /**
     * Uses the default MutableSharedFlow settings, so there is no replay, and an event emitted
     * while nothing collects events is not delivered later.
     */
    private val eventFlow = MutableSharedFlow<RefundUiState>()
    val events: SharedFlow<RefundUiState> = eventFlow
    /**
     * Starts with all four fields null, so validators use the string resources and built-in
     * regexes until fetchAlertData copies server values into this same instance.
     */
    val commonConfig = CommonConfig(null, null, null, null)
    val nameInput = MutableLiveData<String>()
    val fullName = MutableLiveData<String>()
    val upiId = MutableLiveData<String>()
    private val statusTitle = MutableLiveData<String>()
    val addBankLabel = MutableLiveData<String>()
    val addUpiLabel = MutableLiveData<String>()
    val verifyButtonLabel = MutableLiveData<String>()
    val bankFormVisible = MutableLiveData<Boolean>(false)
    val timeNotice = MutableLiveData<String>()
    /**
     * Picks the bank branch over the UPI branch in onSaveClicked, buildSubmitParams and
     * saveAndConfirmDetail. A null value makes onSaveClicked do nothing, but counts as UPI in
     * buildSubmitParams.
     */
    val isBankMode = MutableLiveData(false)
    /**
     * Read by updateSaveEnabled and saveAndConfirmDetail to choose the saved UPI entry when not in
     * bank mode.
     */
    val bankConfirmed = MutableLiveData<Boolean>(false)
    /**
     * Each validator wraps one input LiveData. Its rules are attached only when validateBankForm
     * or validateUpi runs.
     */
    val nameValidator = FieldValidator(fullName)
    val upiValidator = FieldValidator(upiId)
    val bankName = MutableLiveData<String>()
    val bankNameValidator = FieldValidator(bankName)
    val accountNumber = MutableLiveData<String>()
    val accountNumberValidator = FieldValidator(accountNumber)
    val confirmAccountNumber = MutableLiveData<String>()
    val confirmAccountValidator = FieldValidator(confirmAccountNumber)
    val ifscCode = MutableLiveData<String>()
    val ifscValidator = FieldValidator(ifscCode)
    /**
     * Its value is written only by validateBankForm. The sources added in init have empty
     * observers, so input changes do not update it.
     */
    private val formValid = MediatorLiveData<Boolean>()
    /**
     * Set to true by fetchBankAccountInfo when a BANK entry exists. While it is true, a bank save
     * tap is treated as an edit rather than a submit.
     */
    val bankSaved = MutableLiveData<Boolean>()
    /**
     * Set to true when a UPI entry is fetched or addUpiDetails succeeds. While it is true, a UPI
     * save tap is treated as an edit.
     */
    val upiSaved = MutableLiveData<Boolean>()
    /**
     * Set to true after verifyUpi succeeds, so the next UPI save tap calls addUpiDetails instead
     * of verifying again.
     */
    val bankUpdated = MutableLiveData(false)
    /**
     * Holds the account holder name returned by UPI verification or by a fetched UPI entry.
     * addUpiDetails sends it as acc_holder_name.
     */
    val registeredName = MutableLiveData("")
    val selectedBankLive = MutableLiveData<CustomerBankData>()
    val upiBankLive = MutableLiveData<CustomerBankData>()
    val verifyEnabled = MutableLiveData(false)
    /**
     * The last BANK entry from fetchBankAccountInfo. deleteBankDetail reads its id and analytics
     * fields.
     */
    var selectedBank: CustomerBankData? = null
    /**
     * Cleared and refilled on the IO dispatcher by fetchBankAccountInfo. When it is empty,
     * analytics report "NA" or "No", and updateSaveEnabled keeps saving off.
     */
    val orderIds: MutableList<String> = CopyOnWriteArrayList()
    val pendingMessage = MutableLiveData<String>()
    val errorNote = MutableLiveData<String>()
    /**
     * An observable for data binding that only updateSaveEnabled changes after init.
     */
    val saveEnabled = ObservableBoolean(false)

    init {
        // Seeds button and notice texts from resources, so the screen has labels before any server
        // config arrives.
        addBankLabel.value = application.getString(R.string.add_bank_account)
        addUpiLabel.value = application.getString(R.string.add_upi_id)
        verifyButtonLabel.value = application.getString(R.string.verify_and_save_details)
        timeNotice.value = application.getString(R.string.this_can_take_between)
        formValid.value = false
        formValid.addSource(fullName) {}
        formValid.addSource(bankName) {}
        formValid.addSource(accountNumber) {}
        formValid.addSource(confirmAccountNumber) {}
        formValid.addSource(ifscCode) {}
        saveEnabled.set(false)
    }

    // Escapes backslashes and quotes so a value stays inside its GraphQL string literal
    private fun escapeQueryValue(value: String?): String? {
        // Backslashes are escaped first, so the backslashes added for quotes are not doubled.
        // Example: a"b\c becomes a\"b\\c. Null stays null, and String.format then writes it as the
        // text null.
        return value?.replace("\\", "\\\\")?.replace("\"", "\\\"")
    }

    //Set Analytics event
    private fun buildSubmitParams(): HashMap<String, Any> {
        // Builds the analytics map for saveAndConfirmDetail. The bank branch runs only when
        // isBankMode is true; false or null falls to the UPI branch.
        val params = HashMap<String, Any>()
        params["AP_Login"] = AppConstants.UserType.registeredUserType
        params["AP_Platform"] = AppConstants.UserType.platformName

        if (isBankMode.value == true) {
            params["AP_RefundDetails"] = "BANK"
            params["AP_FullName"] = nullToEmpty(fullName.value)
            params["AP_BankName"] = nullToEmpty(bankName.value)
            params["AP_ConfirmedRefundAccount"] = "BANK"
            params["AP_IsRefundconfirmed"] = "Yes"
            params["AP_BankName"] = nullToEmpty(bankName.value)
            // Uses the masked account number when maskAllButLastFour returns something non-empty,
            // and otherwise falls back to the raw value.
            val accNum = maskAllButLastFour(accountNumber.value)
            if (!accNum.isNullOrEmpty()) {
                params["AP_AccountNumber"] = nullToEmpty(accNum)
            } else {
                params["AP_AccountNumber"] = nullToEmpty(
                    accountNumber.value
                )
            }
            params["AP_IfscCode"] = nullToEmpty(ifscCode.value)
        } else {
            params["AP_RefundDetails"] =
                "UPI"
            // The UPI id comes from the fetched upiBankLive entry, not from the upiId input.
            params["AP_UpiId"] =
                nullToEmpty(upiBankLive.value?.upi)
            params["AP_RegisteredName"] =
                nullToEmpty(registeredName.value)
            params["AP_ConfirmedRefundAccount"] =
                "UPI"
            params["AP_IsRefundconfirmed"] =
                "Yes"
        }

        // Always starts as "Success"; saveAndConfirmDetail overwrites it when the response fails.
        params["AP_SubmitStatus"] =
            "Success"
        // Example: orderIds ["A1","B2"] gives "A1,B2", and an empty list gives "NA".
        params["AP_OrderId"] =
            if (orderIds.size > 0) orderIds.joinToString(",") else "NA"
        return params
    }

    /**
     * Logs the add-bank page view tagged with its source. No network call or state change happens
     * here.
     */
    fun trackAddBankView() {
        val param = HashMap<String, Any>()
        param["AP_Login"] = AppConstants.UserType.registeredUserType
        param["AP_Platform"] = AppConstants.UserType.platformName
        param["AP_Source"] =
            if (isPopSource) "POP" else "MANAGE_REFUNDS"
        AnalyticsTracker.trackEventWithPrefix(
            getApplication(),
            TrackingEvent(
                AnalyticsEvent.AP_VIEW_ADD_BANK_DETAILS_PAGE,
                param
            ), null
        )
    }

    /** The form's cancel button hides the bank form. */
    fun onCancelClick() {
        bankFormVisible.value = false
    }

    /**
     * One tap does at most one of the following: log an edit, validate then verify or submit, or
     * save a verified UPI.
     */
    fun onSaveClicked() {
        // A null isBankMode falls to the empty else branch, so the tap is ignored.
        when (isBankMode.value) {
            true -> {
                // An already saved bank turns this tap into an edit. The event records the current
                // form values, and clearing bankSaved makes the next tap validate and submit.
                if (bankSaved.value == true) {
                    val paramsEdit = java.util.HashMap<String, Any>()
                    paramsEdit["AP_Login"] = AppConstants.UserType.registeredUserType
                    paramsEdit["AP_Platform"] = AppConstants.UserType.platformName
                    paramsEdit["AP_RefundDetails"] = "BANK"
                    paramsEdit["AP_CurrentFullName"] = nullToEmpty(fullName.value)
                    paramsEdit["AP_CurrentBankName"] = nullToEmpty(bankName.value)
                    paramsEdit["AP_CurrentAccountNumber"] = nullToEmpty(
                        accountNumber.value
                    )
                    paramsEdit["AP_CurrentIfscCode"] = nullToEmpty(ifscCode.value)
                    paramsEdit["AP_Source"] =
                        if (isPopSource) "POP" else "MANAGE_REFUNDS"
                    AnalyticsTracker.trackEventWithPrefix(
                        getApplication(),
                        TrackingEvent(
                            AnalyticsEvent.AP_EDIT_BANK_ACCOUNT,
                            paramsEdit
                        ), null
                    )
                    bankSaved.value = false
                    return
                }

                // Compared with true because the result is nullable, so null counts as not valid.
                if (validateBankForm() == true) {
                    addBankDetails()
                }
            }

            false -> {
                // An already saved UPI turns this tap into an edit. Clearing upiSaved sends the
                // next tap down the verify path.
                if (upiSaved.value == true) {
                    val params = HashMap<String, Any>()
                    params["AP_Login"] = AppConstants.UserType.registeredUserType
                    params["AP_Platform"] = AppConstants.UserType.platformName
                    params["AP_RefundDetails"] = "UPI"
                    params["AP_CurrentUpiId"] =
                        nullToEmpty(upiId.value)
                    params["AP_Source"] =
                        if (isPopSource) "POP" else "MANAGE_REFUNDS"
                    AnalyticsTracker.trackEventWithPrefix(
                        getApplication(),
                        TrackingEvent(
                            AnalyticsEvent.AP_EDIT_BANK_ACCOUNT,
                            params
                        ), null
                    )
                    upiSaved.value = false
                } else if (bankUpdated.value == true) {
                    addUpiDetails()
                } else if (validateUpi()) {
                    verifyUpi()
                }
            }

            else -> {}
        }
    }

    /**
     * Attaches rules to each bank field, then validates them as one group. Each predicate is
     * written to be true for a bad value, and its message comes from the server alerts or falls
     * back to a string resource.
     */
    fun validateBankForm(): Boolean? {
        nameValidator.addRule(
            commonConfig.alerts?.userName
                ?: application.getString(R.string.enter_valid_name)
        ) { it.isNullOrBlank() }
        bankNameValidator.addRule(
            commonConfig.alerts?.bankName ?: application.getString(R.string.select_bank_from_dropdown)
        ) { it.isNullOrBlank() }
        // This second bank-name rule checks nameInput, not bankName, so a blank nameInput fails
        // the bank field even when bankName is set.
        bankNameValidator.addRule(
            commonConfig.alerts?.bankName ?: application.getString(R.string.select_bank_from_dropdown)
        ) { nameInput.value.isNullOrBlank() }
        accountNumberValidator.addRule(
            commonConfig.alerts?.accountNumber
                ?: application.getString(R.string.enter_valid_account_no)
        ) { it.isNullOrBlank() }
        confirmAccountValidator.addRule(
            commonConfig.alerts?.accountNumber
                ?: application.getString(R.string.enter_valid_account_no)
        ) { it.isNullOrBlank() }
        // An exact, case-sensitive match is required. Example: "1234" against "1234 " gives the
        // mismatch message.
        confirmAccountValidator.addRule(
            commonConfig.alerts?.accountNumberMismatch
                ?: application.getString(R.string.account_no_does_not_match)
        ) { !it.equals(accountNumber.value, false) }
        ifscValidator.addRule(
            commonConfig.alerts?.ifscCode ?: application.getString(R.string.enter_valid_ifsc_code)
        ) { it.isNullOrBlank() }
        // The fallback pattern needs four capital letters, a literal 0, then six capitals or
        // digits. Example: "ABCD0123456" passes, but "abcd0123456" and "ABCD1123456" fail.
        ifscValidator.addRule(
            commonConfig.alerts?.ifscCode ?: application.getString(R.string.enter_valid_ifsc_code)
        ) { !Regex(commonConfig.regex?.ifscCode ?: "^[A-Z]{4}0[A-Z0-9]{6}\$").matches(it!!) }
        val group = ValidatorGroup(
            listOf(
                nameValidator,
                bankNameValidator,
                accountNumberValidator,
                confirmAccountValidator,
                ifscValidator
            )
        )
        // Stores the group result in formValid and returns it.
        formValid.value = group.validateAll()
        return formValid.value
    }

    fun updateSaveEnabled() {
        // Saving is enabled only when orders exist and the active mode has a saved account.
        // Example: orderIds ["X"], isBankMode false, bankConfirmed true and upiSaved true gives
        // true. Any empty orderIds gives false.
        val enabled = when {
            orderIds.size > 0 && isBankMode.value == true && bankSaved.value == true -> true
            orderIds.size > 0 && bankConfirmed.value == true && upiSaved.value == true -> true
            else -> false
        }
        saveEnabled.set(enabled)
    }

    /**
     * Attaches a blank check and a format check to upiValidator, then runs it alone.
     */
    fun validateUpi(): Boolean {
        upiValidator.addRule(
            commonConfig.alerts?.upiId ?: application.getString(R.string.enter_valid_upi_id)
        ) { it.isNullOrBlank() }
        // The fallback pattern needs 2 to 256 letters, digits, dots, hyphens or underscores, then
        // "@", then 2 to 64 letters. Example: "ab_1@bank" passes, but "a@bank" fails because the
        // part before "@" is one character.
        upiValidator.addRule(
            commonConfig.alerts?.upiId ?: application.getString(R.string.enter_valid_upi_id)
        ) { !Regex(commonConfig.regex?.upiId ?: "[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}").matches(it!!) }
        val group = ValidatorGroup(listOf(upiValidator))
        return group.validateAll()
    }

    private fun verifyUpi() {
        // The verify, add, delete, fetch and confirm calls follow one shape. Offline, they emit
        // Closed and stop. Otherwise they emit Cleared, call the repository, and emit a result.
        // Any exception becomes HandleExceptions.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (!NetworkUtils.isNetworkAvailable(getApplication())) {
                    eventFlow.emit(RefundUiState.Closed)
                    return@launch
                }
                eventFlow.emit(RefundUiState.Cleared)
                val upi = String.format(
                    "mutation{createOrUpdateBankInfo(type:UPI,upi:\"%s\",source:%s){status{code, message, other_message } data{ acc_holder_name,acc_id}}}",
                    escapeQueryValue(upiId.value),
                    if (isPopSource) "POP" else "MANAGE_REFUNDS"
                )
                // A missing user id is sent as an empty string.
                val response = repository.setPrimaryAccount(
                    AppPreferences.getInstance()?.userId ?: "",
                    upi
                )
                val data = response?.body()?.data?.manageRefundResponse
                // A null response, body or status fails this check the same way as a false code.
                if (data?.status?.code == true) {
                    Log.d("TAG", "=====>data : ${data.data?.accHolderName}")
                    // postValue is used because this runs off the main thread. Setting bankUpdated
                    // moves the next UPI save to addUpiDetails.
                    bankUpdated.postValue(true)
                    registeredName.postValue(data.data?.accHolderName)
                    eventFlow.emit(RefundUiState.Reset)
                } else {
                    eventFlow.emit(RefundUiState.Failure(data?.status?.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                eventFlow.emit(RefundUiState.HandleExceptions(e.message))
            }
        }
    }

    private fun addBankDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (!NetworkUtils.isNetworkAvailable(getApplication())) {
                    eventFlow.emit(RefundUiState.Closed)
                    return@launch
                }
                eventFlow.emit(RefundUiState.Cleared)
                // The analytics map is built before the request, and AP_SubmitStatus and AP_Error
                // are added once the result is known.
                val paramsEdit = HashMap<String, Any>()
                paramsEdit["AP_Login"] = AppConstants.UserType.registeredUserType
                paramsEdit["AP_Platform"] = AppConstants.UserType.platformName
                paramsEdit["AP_RefundDetails"] = "BANK"
                paramsEdit["AP_FullName"] = nullToEmpty(fullName.value)
                paramsEdit["AP_BankName"] = nullToEmpty(bankName.value)
                val accNum = maskAllButLastFour(accountNumber.value)
                if (!accNum.isNullOrEmpty()) {
                    paramsEdit["AP_AccountNumber"] = nullToEmpty(accNum)
                } else {
                    paramsEdit["AP_AccountNumber"] = nullToEmpty(
                        accountNumber.value
                    )
                }
                paramsEdit["AP_IfscCode"] = nullToEmpty(ifscCode.value)
                paramsEdit["AP_IsRefundconfirmed"] =
                    if (orderIds.size > 0) "Yes" else "No"
                paramsEdit["AP_ConfirmedRefundAccount"] = "BANK"
                paramsEdit["AP_OrderId"] =
                    if (orderIds.size > 0) orderIds.joinToString(",") else "NA"

                // The two templates differ only in their source value. The POP template replaces
                // the default one when isPopSource is true.
                var bank = String.format(
                    "mutation{createOrUpdateBankInfo(type:BANK,ifsc:\"%s\",acc_number:\"%s\",acc_holder_name:\"%s\",bank_name:\"%s\",source:MANAGE_REFUNDS){status{code,message,other_message}data{acc_holder_name,acc_id,hash_id}}}",
                    escapeQueryValue(ifscCode.value),
                    escapeQueryValue(accountNumber.value),
                    escapeQueryValue(fullName.value),
                    escapeQueryValue(bankName.value)
                )
                if (isPopSource) {
                    bank = String.format(
                        "mutation{createOrUpdateBankInfo(type:BANK,ifsc:\"%s\",acc_number:\"%s\",acc_holder_name:\"%s\",bank_name:\"%s\",source:POP){status{code,message,other_message}data{acc_holder_name,acc_id,hash_id}}}",
                        escapeQueryValue(ifscCode.value),
                        escapeQueryValue(accountNumber.value),
                        escapeQueryValue(fullName.value),
                        escapeQueryValue(bankName.value)
                    )
                }
                val response = repository.addBankAccount(
                    AppPreferences.getInstance()?.userId ?: "", bank
                )
                val data = response?.body()?.data?.manageRefundResponse
                // Success needs a non-null body and a true status code. On success the response
                // data goes to the screen, and POP callers also get a done event.
                if (response?.body() != null && data?.status?.code == true) {
                    paramsEdit["AP_SubmitStatus"] =
                        "Success"
                    eventFlow.emit(RefundUiState.AddAccountDetail(data))
                    if (isPopSource) {
                        eventFlow.emit(RefundUiState.AddBankOrUpiDetailsDone("Bank Details"))
                    }
                } else {
                    eventFlow.emit(RefundUiState.Failure(data?.status?.message))
                    paramsEdit["AP_SubmitStatus"] = "Failure"
                    paramsEdit["AP_Error"] = nullToEmpty(data?.status?.message)
                }

                paramsEdit["AP_Source"] =
                    if (isPopSource) "POP" else "MANAGE_REFUNDS"
                // The verify-and-save event is logged for both success and failure, but not when
                // the offline check returns early or an exception is thrown.
                AnalyticsTracker.trackEventWithPrefix(
                    getApplication(),
                    TrackingEvent(
                        AnalyticsEvent.AP_VERIFY_SAVE_REFUND_DETAIL,
                        paramsEdit
                    ), null
                )
            } catch (e: Exception) {
                e.printStackTrace()
                eventFlow.emit(RefundUiState.HandleExceptions(e.message))
            }
        }
    }

    /**
     * Saves the UPI id with status VERIFIED under the name returned by verifyUpi. It runs only
     * after bankUpdated is true.
     */
    private fun addUpiDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (!NetworkUtils.isNetworkAvailable(getApplication())) {
                    eventFlow.emit(RefundUiState.Closed)
                    return@launch
                }
                eventFlow.emit(RefundUiState.Cleared)
                val params = HashMap<String, Any>()
                params["AP_Login"] = AppConstants.UserType.registeredUserType
                params["AP_Platform"] = AppConstants.UserType.platformName
                params["AP_RefundDetails"] = "UPI"
                params["AP_UpiId"] =
                    nullToEmpty(upiBankLive.value?.upi)
                params["AP_RegisteredName"] =
                    nullToEmpty(registeredName.value)
                // As in addBankDetails, the POP template replaces this one only when isPopSource
                // is true.
                var upi = String.format(
                    "mutation{createOrUpdateBankInfo(type:UPI,acc_holder_name:\"%s\",upi:\"%s\",source:MANAGE_REFUNDS,status:VERIFIED){status{code,message,other_message}data{acc_holder_name,acc_id,hash_id}}}",
                    escapeQueryValue(nullToEmpty(registeredName.value)),
                    escapeQueryValue(nullToEmpty(upiId.value))
                )
                if (isPopSource) {
                    upi = String.format(
                        "mutation{createOrUpdateBankInfo(type:UPI,acc_holder_name:\"%s\",upi:\"%s\",source:POP,status:VERIFIED){status{code,message,other_message}data{acc_holder_name,acc_id,hash_id}}}",
                        escapeQueryValue(nullToEmpty(registeredName.value)),
                        escapeQueryValue(nullToEmpty(upiId.value))
                    )
                }
                params["AP_IsRefundconfirmed"] =
                    if (orderIds.size > 0) "Yes" else "No"
                params["AP_ConfirmedRefundAccount"] =
                    "UPI"
                params["AP_OrderId"] =
                    if (orderIds.size > 0) orderIds.joinToString(",") else "NA"
                val response = repository.addUpi(
                    AppPreferences.getInstance()?.userId ?: "", upi,
                )
                val data = response?.body()?.data?.manageRefundResponse
                if (data?.status?.code == true) {
                    // A fresh fetch reloads upiBankLive and registeredName from the server.
                    // upiSaved is also posted directly so the screen switches to the saved state
                    // without waiting.
                    fetchBankAccountInfo()
                    upiSaved.postValue(true)
                    params["AP_SubmitStatus"] =
                        "Success"
                    if (isPopSource) {
                        eventFlow.emit(RefundUiState.AddBankOrUpiDetailsDone("UPI Details"))
                    }
                } else {
                    eventFlow.emit(RefundUiState.Failure(data?.status?.message))
                    params["AP_SubmitStatus"] = "Failure"
                    params["AP_Error"] = nullToEmpty(data?.status?.message)
                }
                params["AP_Source"] =
                    if (isPopSource) "POP" else "MANAGE_REFUNDS"
                AnalyticsTracker.trackEventWithPrefix(
                    getApplication(),
                    TrackingEvent(
                        AnalyticsEvent.AP_VERIFY_SAVE_REFUND_DETAIL,
                        params
                    ), null
                )
            } catch (e: Exception) {
                e.printStackTrace()
                eventFlow.emit(RefundUiState.HandleExceptions(e.message))
            }
        }
    }

    fun fetchAlertData() {
        // Unlike the other network calls, this one skips the connectivity check, so offline it
        // fails through the exception path.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                eventFlow.emit(RefundUiState.Cleared)
                val response = repository.getAlerts()
                if (response.isSuccessful && response.body() != null) {
                    // Copies fields into the existing commonConfig instead of replacing it. The
                    // validators read from this object whenever they run.
                    response.body()?.commonConfig?.let {
                        commonConfig.contents = it.contents
                        commonConfig.regex = it.regex
                        commonConfig.alerts = it.alerts
                    }
                    // Account info is fetched after both a successful and a failed config
                    // response, but not after an exception.
                    fetchBankAccountInfo()
                    // Caches the config as JSON. When the body has no config, an empty string is
                    // serialized instead.
                    AppPreferences.getInstance()?.manageRefundsAlert =
                        Gson().toJson(response.body()?.commonConfig ?: "")
                    // body() was checked for non-null in the condition above.
                    eventFlow.emit(RefundUiState.AlertsDetails(response.body()!!))
                } else {
                    fetchBankAccountInfo()
                    eventFlow.emit(RefundUiState.ApiError(response.errorBody()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                eventFlow.emit(RefundUiState.HandleExceptions(e.message))
            }
        }
    }

    /**
     * Deactivates the account held in selectedBank through the inactiveBank mutation, which is
     * keyed by its id.
     */
    fun deleteBankDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (!NetworkUtils.isNetworkAvailable(getApplication())) {
                    eventFlow.emit(RefundUiState.Closed)
                    return@launch
                }
                val params = HashMap<String, Any>()
                params["AP_Login"] = AppConstants.UserType.registeredUserType
                params["AP_Platform"] = AppConstants.UserType.platformName
                params["AP_RefundDetails"] = "Bank"
                params["AP_FullName"] = nullToEmpty(selectedBank?.accountHolderName)
                params["AP_BankName"] = nullToEmpty(selectedBank?.bankName)
                params["AP_AccountNumber"] = nullToEmpty(selectedBank?.maskedAccNumber)
                params["AP_IfscCode"] = nullToEmpty(selectedBank?.ifsc)
                eventFlow.emit(RefundUiState.Cleared)
                // If selectedBank is null, the id is formatted as the text null.
                val bank = String.format(
                    "mutation{inactiveBank(account_id:\"%s\"){status{code,message,other_message}}}",
                    selectedBank?.id
                )
                val response = repository.deleteBankInfo(
                    AppPreferences.getInstance()?.userId ?: "", bank
                )
                // Both delete methods read the deleteUPI result field, including for bank
                // deletion.
                val data = response?.body()?.data?.deleteUPI
                if (data?.status?.code == true) {
                    params["AP_SubmitStatus"] =
                        "Success"
                    // Clearing bankSaved makes the next bank save tap validate and submit instead
                    // of logging an edit.
                    bankSaved.postValue(false)
                    eventFlow.emit(RefundUiState.DeleteBankInfo(response?.body()))
                } else {
                    params["AP_SubmitStatus"] = "Failure"
                    params["AP_Error"] = nullToEmpty(data?.status?.message)
                    // A failed bank delete emits ApiError with the error body, whereas
                    // deleteUpiDetail emits Failure with the status message.
                    eventFlow.emit(RefundUiState.ApiError(response?.errorBody()))
                }
                params["AP_Source"] =
                    if (isPopSource) "POP" else "MANAGE_REFUNDS"
                AnalyticsTracker.trackEventWithPrefix(
                    getApplication(),
                    TrackingEvent(AnalyticsEvent.AP_DELETE_BANK_REFUND_DETAIL, params), null
                )
            } catch (e: Exception) {
                e.printStackTrace()
                eventFlow.emit(RefundUiState.HandleExceptions(e.message))
            }
        }
    }

    fun deleteUpiDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (!NetworkUtils.isNetworkAvailable(getApplication())) {
                    eventFlow.emit(RefundUiState.Closed)
                    return@launch
                }
                eventFlow.emit(RefundUiState.Cleared)
                // Deactivates the fetched UPI entry, keyed by upiBankLive's id.
                val bank = String.format(
                    "mutation{inactiveBank(account_id:\"%s\"){status {code,message,other_message}}}",
                    upiBankLive.value?.id
                )
                val params = HashMap<String, Any>()
                params["AP_Login"] = AppConstants.UserType.registeredUserType
                params["AP_Platform"] = AppConstants.UserType.platformName
                params["AP_RefundDetails"] = "UPI"
                params["AP_UpiId"] =
                    nullToEmpty(upiBankLive.value?.upi)
                params["AP_RegisteredName"] =
                    nullToEmpty(registeredName.value)
                val response = repository.deleteBankInfo(
                    AppPreferences.getInstance()?.userId ?: "", bank
                )
                val data = response?.body()?.data?.deleteUPI
                if (data?.status?.code == true) {
                    // Clearing both flags sends the next UPI save back to validateUpi and
                    // verifyUpi.
                    upiSaved.postValue(false)
                    bankUpdated.postValue(false)
                    Log.d("TAG", "=======>delete BankDetail ${response?.body()}")
                    eventFlow.emit(RefundUiState.DeleteUpiInfo(response?.body()))
                    params["AP_SubmitStatus"] =
                        "Success"
                } else {
                    eventFlow.emit(RefundUiState.Failure(data?.status?.message))
                    params["AP_SubmitStatus"] = "Failure"
                    params["AP_Error"] = nullToEmpty(data?.status?.message)
                }
                params["AP_Source"] =
                    if (isPopSource) "POP" else "MANAGE_REFUNDS"
                AnalyticsTracker.trackEventWithPrefix(
                    getApplication(),
                    TrackingEvent(AnalyticsEvent.AP_DELETE_UPI_DETAIL, params), null
                )
            } catch (e: Exception) {
                e.printStackTrace()
                eventFlow.emit(RefundUiState.HandleExceptions(e.message))
            }
        }
    }

    /**
     * Reloads the customer's accounts and pending refund orders. This data drives the saved flags,
     * orderIds and the stored bank and UPI entries.
     */
    fun fetchBankAccountInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (!NetworkUtils.isNetworkAvailable(getApplication())) {
                    eventFlow.emit(RefundUiState.Closed)
                    return@launch
                }
                eventFlow.emit(RefundUiState.Cleared)
                val response = repository.getCustomerBankInfo(
                    AppPreferences.getInstance()?.userId ?: ""
                )
                val data = response?.body()?.data?.customerBankInfo
                // An HTTP failure and an exception both reset all three saved flags, so the screen
                // shows nothing saved.
                if (response != null && response.isSuccessful && response.body() != null) {
                    eventFlow.emit(RefundUiState.Dismissed)
                    val orders = data?.orders ?: arrayListOf()
                    // orderIds is replaced, not merged. A response with no orders leaves it empty.
                    orderIds.clear()
                    orderIds.addAll(orders)
                    eventFlow.emit(RefundUiState.OrderListData(orders))
                    val output = data?.data
                    if (output != null && output.isNotEmpty()) {
                        // Later entries overwrite earlier ones of the same type. Example: [BANK a,
                        // UPI u, BANK b] leaves selectedBank as b. Any other reqType is ignored.
                        for (items in output) {
                            when (items.reqType) {
                                "BANK" -> {
                                    selectedBank = items
                                    // A type missing from a non-empty list does not clear its
                                    // flag. A list with only BANK leaves upiSaved unchanged.
                                    bankSaved.postValue(true)
                                    selectedBankLive.postValue(selectedBank)
                                }
                                "UPI" -> {
                                    registeredName.postValue(items.accountHolderName)
                                    upiSaved.postValue(true)
                                    upiBankLive.postValue(items)
                                }
                            }
                        }
                        // BankAccountInfo is emitted only when the list has entries.
                        eventFlow.emit(RefundUiState.BankAccountInfo(data))
                    } else {
                        bankSaved.postValue(false)
                        upiSaved.postValue(false)
                        bankUpdated.postValue(false)
                    }
                } else {
                    bankSaved.postValue(false)
                    upiSaved.postValue(false)
                    bankUpdated.postValue(false)
                    eventFlow.emit(RefundUiState.Failure(data?.status?.message))
                }
            } catch (e: Exception) {
                bankSaved.postValue(false)
                upiSaved.postValue(false)
                bankUpdated.postValue(false)
                e.printStackTrace()
                eventFlow.emit(RefundUiState.HandleExceptions(e.message))
            }
        }
    }

    /**
     * Marks the chosen saved account as primary for the refund, logs the result, and emits the
     * option to the screen.
     */
    fun saveAndConfirmDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (!NetworkUtils.isNetworkAvailable(getApplication())) {
                    eventFlow.emit(RefundUiState.Closed)
                    return@launch
                }
                eventFlow.emit(RefundUiState.Cleared)
                // The bank entry is used in bank mode and the UPI entry when bankConfirmed is set.
                // Otherwise an empty id is sent. Example: isBankMode false and bankConfirmed true
                // sends upiBankLive's id.
                val accountId = when {
                    isBankMode.value == true -> selectedBankLive.value?.id ?: ""
                    bankConfirmed.value == true -> upiBankLive.value?.id ?: ""
                    else -> ""
                }
                val response = repository.queryGraphQl(
                    AppPreferences.getInstance()?.userId ?: "",
                    String.format(
                        "mutation{setPrimaryBank(account_id:\"%s\",is_primary:true){status{message,other_message,code}data{acc_id,acc_holder_name,hash_id}} }",
                        accountId
                    )
                )
                val data = response?.body()?.data?.refundPaymentOption
                // The preset "Success" from buildSubmitParams is overwritten here when the status
                // code is not true.
                val params = buildSubmitParams()
                if (data?.status?.code == true) {
                    params["AP_SubmitStatus"] =
                        "Success"
                } else {
                    params["AP_SubmitStatus"] = "Failure"
                    params["AP_Error"] = nullToEmpty(data?.status?.message)
                }

                // The screen event depends on HTTP success and a non-null body, not on the status
                // code. An HTTP success carrying code false still emits SelectedRefundOption while
                // the analytics record Failure.
                if (response != null && response.isSuccessful && response.body() != null) {
                    eventFlow.emit(RefundUiState.Dismissed)
                    eventFlow.emit(RefundUiState.SelectedRefundOption(data))
                } else {
                    params["AP_SubmitStatus"] = "Failure"
                    params["AP_Error"] = nullToEmpty(data?.status?.message)
                    eventFlow.emit(RefundUiState.Failure(data?.status?.message))
                }
                params["AP_Source"] =
                    if (isPopSource) "POP" else "MANAGE_REFUNDS"
                AnalyticsTracker.trackEventWithPrefix(
                    getApplication(),
                    TrackingEvent(
                        AnalyticsEvent.AP_VERIFY_SAVE_REFUND_DETAIL,
                        params
                    ), null
                )
            } catch (e: Exception) {
                e.printStackTrace()
                eventFlow.emit(RefundUiState.HandleExceptions(e.message))
            }
        }
    }
}
