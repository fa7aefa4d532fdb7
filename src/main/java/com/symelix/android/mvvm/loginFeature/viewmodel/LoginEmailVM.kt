/*
 * Runs an email OTP login screen. It sends an OTP to an email address, verifies the code the user
 * enters, loads the customer's profile, associates the customer, and then tells the screen where
 * to go. Each network step is launched in viewModelScope with its own CoroutineExceptionHandler,
 * and each success path starts the next step, so control runs send → verify → fetch profile →
 * associate → navigate. The UI learns of results only through PageTypes values emitted on
 * pageFlow, and analytics go out through sessionRepository and AppUtils along the way. The flag
 * fields, filled by readArguments or by the screen, decide which events are tracked and which
 * final page is emitted.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.apimodel.EmailLoginData
import com.symelix.android.mvvm.loginFeature.model.apimodel.EmailOtpData
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponse
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserDetailsCheckoutModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.models.UserModel.NewAddressBookModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

class LoginEmailVM(application: Application) : BaseViewModel2(application) {

    /**
     * Set only by readArguments from the "emailModel" parcelable, so it is null when there is no
     * bundle or no such key.
     */
    var emailLoginData: EmailLoginData? = null
        private set
    var emailOtpData: EmailOtpData? = null
    /**
     * Built with no replay and no buffer, so an emit with no active collector is dropped, and an
     * emit with collectors suspends until each has taken the value.
     */
    val pageFlow = MutableSharedFlow<PageTypes>()
    var userEmail: String? = null

    /**
     * The only assignment is here and the setter is private, so every send and verify call passes
     * "profileUpdate". onSendingOtpClick sends only for that value.
     */
    var flowType = "profileUpdate"
        private set

    var loginSuccessful = false
    var fromCart: Boolean? = false
        private set
    /**
     * All tracking code compares this flag with false exactly, so both null and true select the
     * "Login Flow" location.
     */
    var fromLogin: Boolean? = false
    var fromContinueBtn: Boolean? = false
    /**
     * When both fromEmailEdit and isTah are true, fromEmailEdit wins in every branch that reads
     * them: event choice and final page.
     */
    var fromEmailEdit: Boolean? = false
    var isTah: Boolean? = false
    var otpInProgress: Boolean? = false
    var otpMessage = ""
    /**
     * Sent as the user type only by the two profile-edit events.
     */
    var userType: String? = ""

    var pageEntry: String? = ""
    /**
     * A field, not a local map, so keys written by trackCheckoutLogin stay in it between calls.
     */
    private var trackingParams: HashMap<String, String?>? = HashMap()
    private var tagsMap = HashMap<String, String>()
    /**
     * Nothing in this class adds to these maps, so trackCheckoutLogin always passes them empty.
     */
    private var countMap = HashMap<String, Int>()
    private var listMap = HashMap<String, ArrayList<String>>()
    private var intListMap = HashMap<String, ArrayList<Int>>()

    // Falls back to the last cached error message when the body carries none.
    fun parseErrorMessage(errorResponse: ResponseBody): String? {
        // For example, a body of {"status":{"code":400,"message":"Invalid OTP"}} sets lastCodeOk
        // to 400 and returns "Invalid OTP". A status without a code stores 0, because optInt
        // defaults to 0.
        return try {
            val jsonObject = JSONObject(errorResponse.string())
            val errorObject = jsonObject.optJSONObject("status")
            if (errorObject != null) {
                AppUtils.lastCodeOk = errorObject.optInt("code")
                val errorMessage = errorObject.optString("message")
                if (errorMessage != null && errorMessage.isNotEmpty()) {
                    AppUtils.lastMessage = errorMessage
                    return errorMessage
                }
            }

            AppUtils.lastMessage
        } catch (e: Exception) {
            AppUtils.logException(e)
            AppUtils.lastMessage
        }
    }

    /**
     * Each call replaces all six values. getBoolean without a default gives false for a missing
     * key, but a null bundle leaves every value null, and null flags take the non-false branches
     * below.
     */
    fun readArguments(bundle: Bundle?) {
        emailLoginData = bundle?.getParcelable("emailModel")
        emailOtpData = bundle?.getParcelable("emailOtpModel")
        fromCart = bundle?.getBoolean("isFromCart")
        pageEntry = bundle?.getString("pageEntry")
        fromLogin = bundle?.getBoolean("isFromLogin")
        fromContinueBtn = bundle?.getBoolean("isFromContinueBtn", false)
    }

    /**
     * With a null email no request is made. loadDataForSendOtp then gets null, emits nothing and
     * tracks nothing, so the screen sees no response.
     */
    fun onSendingOtpClick(email: String?, clickedB2C: Boolean?) {
        Log.d("jdoe", "on-otp-click")
        val coroutineExceptionHandlerForSendOtp = SendOtpErrorHandler(this@LoginEmailVM, email)
        // viewModelScope runs under a supervisor job, so an uncaught exception here goes to the
        // handler instead of cancelling the scope.
        viewModelScope.launch(Dispatchers.Main + coroutineExceptionHandlerForSendOtp) {
            Log.d("jdoe", "try")
            if (flowType == "profileUpdate") {
                val response = email?.let { LoginRepository.sendOtp(it, flowType) }
                loadDataForSendOtp(response, clickedB2C, email)
            }
        }
    }

    /**
     * Keeps the email from the click, so failure tracking reports the address that was submitted
     * even if userEmail differs.
     */
    class SendOtpErrorHandler(
        private val viewModel: LoginEmailVM,
        private val email: String?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            if (throwable is HttpException) {
                // handleException is not a suspend function, so emitting needs a fresh coroutine.
                // Any other failure ends the send with an error toast of its own message, and no
                // tracking.
                viewModel.viewModelScope.launch {
                    val errorResponse = throwable.response()
                    // If the exception has no response, the safe calls give null, and toString
                    // turns it into the text "null" that is sent as the URL.
                    val url = errorResponse?.raw()?.request?.url.toString()
                    val responseCode = throwable.code()
                    // The body is read once; the same message goes to tracking and to the toast.
                    val message = errorResponse?.errorBody()?.let { viewModel.parseErrorMessage(it) }
                    viewModel.trackOtpResult(
                        responseCode,
                        message,
                        viewModel.pageEntry, url, "", email
                    )

                    viewModel.pageFlow.emit(PageTypes.ToastErrorMsg(message))
                }
            } else {
                viewModel.viewModelScope.launch { viewModel.pageFlow.emit(PageTypes.ToastErrorMsg(throwable.message)) }
            }
        }
    }


    /**
     * Only a non-null body with a status object is acted on. Any other response returns without
     * tracking, toast or navigation.
     */
    fun loadDataForSendOtp(response: Response<SendOtpResponse>?, clickedB2C: Boolean?, email: String?) {
        Log.d("jdoe", "on-otp-click")
        response?.body()?.status?.let { statusMessage ->
            if (statusMessage.code) {
                // Only an explicit false opens the verify page. true and null track one success
                // event instead, and for them only the toast below is emitted.
                if(clickedB2C == false){
                    trackOtpVerifyPage()
                    viewModelScope.launch {
                        pageFlow.emit(PageTypes.OtpVerifyPage)
                    }
                }else{
                    if (fromEmailEdit == true)
                        trackProfileEditEmail(email)
                    else if (isTah == true)
                        trackTahCheckAlibaba()
                    else
                        trackOtpLoginSuccess()
                }
                // Null here behaves like true, so the email submit is tracked only when the flag
                // is exactly false.
                if (fromEmailEdit == false)
                    trackEmailSubmit(email)
                viewModelScope.launch {
                    pageFlow.emit(PageTypes.ToastMsg(statusMessage.message))
                }
            } else {
                // This branch is reached when the body reports failure. The code tracked is
                // whatever HTTP status came with that parsed body.
                val url = response.raw().request.url.toString()
                val responseCode = response.code()
                trackOtpResult(
                    responseCode, response.body()?.status?.message, pageEntry, url, "", email
                )
                viewModelScope.launch {
                    pageFlow.emit(PageTypes.ToastErrorMsg(statusMessage.message))
                }
            }
        }
    }




    /**
     * Runs on the IO dispatcher. With no wishlistId in preferences no request is made, and
     * loadDataForVerifyOtp takes its failure branch with a null response.
     */
    fun onVerifyOtpClick(otpData: String, userEmail: String) {
        val coroutineExceptionHandlerForVerifyOtp = VerifyOtpErrorHandler(this@LoginEmailVM, userEmail)
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandlerForVerifyOtp) {
            Log.d("check", "userEmail dummy tryyy" + userEmail)
            val wishlistId = AppPreferences.getInstance()?.wishlistId
            val response = wishlistId?.let {
                LoginRepository.loginWithEmail(
                    it, userEmail, flowType, otpData
                )
            }
            loadDataForVerifyOtp(response, userEmail)
        }
    }

    /**
     * Mirrors SendOtpErrorHandler, but the email is non-null because onVerifyOtpClick requires
     * one.
     */
    class VerifyOtpErrorHandler(
        private val viewModel: LoginEmailVM,
        private val email: String
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            if (throwable is HttpException) {
                viewModel.viewModelScope.launch {
                    val errorResponse = throwable.response()
                    val url = errorResponse?.raw()?.request?.url.toString()
                    val responseCode = throwable.code()
                    // The body is read once; the same message goes to tracking and to the toast.
                    val message = errorResponse?.errorBody()?.let { viewModel.parseErrorMessage(it) }
                    viewModel.trackOtpResult(
                        responseCode,
                        message,
                        viewModel.pageEntry, url, "", email
                    )

                    viewModel.pageFlow.emit(PageTypes.ToastErrorMsg(message))
                }
            } else {
                viewModel.viewModelScope.launch { viewModel.pageFlow.emit(PageTypes.ToastErrorMsg(throwable.message)) }
            }
        }
    }

    /**
     * Success needs all three conditions: a response, a 2xx status and a status code of true. A
     * 2xx reply whose body says false is handled as a failure.
     */
    private fun loadDataForVerifyOtp(response: Response<LoginDataModel>?, email: String?) {
        if (response != null && response.isSuccessful && response.body()?.status?.code == true) {
            if (fromEmailEdit == true)
                trackProfileEditSubmit(email)
            else if (isTah == true)
                trackTahCheckAlt()
            else
                trackOtpSentEvent()
            // The toast emit suspends until collectors take it, and only then does the profile
            // fetch start, reading userId from preferences at that moment.
            viewModelScope.launch {
                pageFlow.emit(PageTypes.ToastMsg(response.body()?.status?.message))
                fetchUserInfoCall(AppPreferences.getInstance()?.userId, email)
            }
        } else {
            // Traced with a null response: url becomes "null", responseCode is null so
            // trackOtpResult reports nothing, and the toast carries a null message.
            val url = response?.raw()?.request?.url.toString()
            val responseCode = response?.code()
            trackOtpResult(
                responseCode, response?.body()?.status?.message, pageEntry, url, "", email
            )
            viewModelScope.launch {
                pageFlow.emit(PageTypes.ToastErrorMsg(response?.body()?.status?.message))
            }
        }
    }

    /**
     * Tracks only. It emits no toast and no page, and it ignores non-HTTP failures, so a failed
     * profile fetch leaves the screen where it is.
     */
    class FetchUserInfoErrorHandler(
        private val viewModel: LoginEmailVM,
        private val email: String?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            if (throwable is HttpException) {
                viewModel.viewModelScope.launch {
                    val errorResponse = throwable.response()
                    val url = errorResponse?.raw()?.request?.url.toString()
                    val responseCode = throwable.code()
                    viewModel.trackOtpResult(
                        responseCode,
                        errorResponse?.errorBody()?.let { viewModel.parseErrorMessage(it) },
                        viewModel.pageEntry, url, "", email
                    )
                }
            }
        }
    }

    /**
     * If either id is missing, handleUserDetails gets null and returns at once. The chain ends
     * there with no navigation.
     */
    private fun fetchUserInfoCall(userId: String?, email: String?) {
        val coroutineExceptionHandlerForFetchUserInfo = FetchUserInfoErrorHandler(this@LoginEmailVM, email)
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandlerForFetchUserInfo) {
            val response = if (userId != null && email != null) {
                LoginRepository.fetchCustomerInfo(
                    userId, email
                )
            } else {
                null
            }
            handleUserDetails(response)
        }
    }

    /**
     * Continues only when the customer data and its email are both present. Otherwise the chain
     * stops without a page event.
     */
    private fun handleUserDetails(response: UserDetailsCheckoutModel?) {
        val data = response?.customerInfoData?.customerInfo?.data ?: return
        data.email ?: return
        // If UserPreferences has no instance, the whole block is skipped, including the isdCode
        // write, but the association below still runs.
        UserPreferences.getInstance()?.apply {
            email = response.customerInfoData?.customerInfo?.data?.email
            firstName = response.customerInfoData?.customerInfo?.data?.firstName
            lastName = response.customerInfoData?.customerInfo?.data?.lastName
            phone = response.customerInfoData?.customerInfo?.data?.mobileNumber
            AppPreferences.getInstance()
                ?.setStringForKey(
                    "isdCode", response.customerInfoData?.customerInfo?.data?.isdCode
                )
        }
        associateCustomerCallAfterLogin()
    }

    /**
     * Takes the shared Ref so a failure reports the same email cell the request used, which may
     * hold the userEmail fallback.
     */
    class AssociateCustomerErrorHandler(
        private val viewModel: LoginEmailVM, private val emailRef: Ref.ObjectRef<String?>
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            if (throwable is HttpException) {
                viewModel.viewModelScope.launch {
                    Log.i("check", "coroutineExceptionHandlerForAssociateCust")
                    val errorResponse = throwable.response()
                    val url = errorResponse?.raw()?.request?.url.toString()
                    val responseCode = throwable.code()
                    viewModel.trackOtpResult(
                        responseCode,
                        errorResponse?.errorBody()?.let { viewModel.parseErrorMessage(it) },
                        viewModel.pageEntry,
                        url,
                        "",
                        emailRef.element
                    )

                    // After tracking, an HTTP failure emits the same destination as success, so a
                    // failed association still finishes the login. Other exceptions emit nothing.
                    viewModel.viewModelScope.launch {
                        when {
                            viewModel.fromEmailEdit == true -> viewModel.pageFlow.emit(
                                PageTypes.EmailOtpSuccessForEditProfilePage
                            )

                            viewModel.isTah == true -> viewModel.pageFlow.emit(PageTypes.EmailOtpSuccessForTah)
                            else -> viewModel.pageFlow.emit(PageTypes.OpenFinalPage)
                        }
                    }
                }
            }
        }
    }

    fun associateCustomerCallAfterLogin() {
        val emailRef = Ref.ObjectRef<String?>()
        emailRef.element = UserPreferences.getInstance()?.email
        Log.d("check", "email==" + emailRef.element)
        if (emailRef.element == null || emailRef.element == "") {
            emailRef.element = userEmail
        }
        val coroutineExceptionHandlerForAssociateCust =
            AssociateCustomerErrorHandler(this@LoginEmailVM, emailRef)
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandlerForAssociateCust) {
            // A null response still goes on to navigation, so a missing email does not block the
            // final page.
            val response = emailRef.element?.let { LoginRepository.addNewAddress(it) }
            loadAssociateCustomerCallAfterLogin(response)
        }
    }

    /**
     * The destination depends only on the flags. With fromEmailEdit null and isTah true,
     * EmailOtpSuccessForTah is emitted.
     */
    private fun loadAssociateCustomerCallAfterLogin(response: NewAddressBookModel?) {
        // Uses the userEmail field, not the email chosen for association, so nothing is tracked
        // when that field is null.
        userEmail?.let { trackCheckoutLogin(it) }
        viewModelScope.launch {
            when {
                fromEmailEdit == true -> pageFlow.emit(PageTypes.EmailOtpSuccessForEditProfilePage)
                isTah == true -> pageFlow.emit(PageTypes.EmailOtpSuccessForTah)
                else -> pageFlow.emit(PageTypes.OpenFinalPage)
            }
        }
    }

    /**
     * Builds the same five fixed keys as trackTahCheckAlt and trackTahCheck. The three differ only
     * in which sessionRepository call receives them. The guest label is chosen when
     * AppUtils.isLoginStatusZero() returns true.
     */
    private fun trackTahCheckAlibaba() {
        val mapKeys = HashMap<String, Any?>()
        mapKeys["Alibaba_Otp_Location"] = if (AppUtils.isLoginStatusZero()) {
            "Tah_Guest"
        } else {
            "Tah_Registered"
        }
        mapKeys["Alibaba_User_Input_Type"] = "Email"
        mapKeys["Alibaba_Mobile_Type"] = "India"
        mapKeys["Alibaba_User_Type"] = "Old Email"
        mapKeys["Alibaba_Mobile_Isdcode"] = "NA"
        sessionRepository.logOtpSent("TAH CHK", mapKeys)
    }

    /**
     * Reports the verify step of the TAH check and is called from loadDataForVerifyOtp when isTah
     * is set.
     */
    private fun trackTahCheckAlt() {
        val mapKeys = HashMap<String, Any?>()
        mapKeys["Alibaba_Otp_Location"] = if (AppUtils.isLoginStatusZero()) {
            "Tah_Guest"
        } else {
            "Tah_Registered"
        }
        mapKeys["Alibaba_User_Input_Type"] = "Email"
        mapKeys["Alibaba_Mobile_Type"] = "India"
        mapKeys["Alibaba_User_Type"] = "Old Email"
        mapKeys["Alibaba_Mobile_Isdcode"] = "NA"
        sessionRepository.logOtpVerified("TAH CHK", mapKeys)
    }

    /**
     * Writes into the shared trackingParams map and sends it under the "Cart" category, together
     * with the empty count and list maps.
     */
    fun trackCheckoutLogin(emailID: String?) {
        trackingParams?.let {
            it["CHK_EmailID"] = emailID
        }
        trackingParams?.let {
            it["CHK_FacebookLogin"] = "No"
        }
        trackingParams?.let {
            it["CHK_EmailID"] = emailID
        }
        trackingParams?.let {
            it["CHK_LoginStatus"] = "Success"
        }
        trackingParams?.let {
            it["CHK_LogInMode"] = "Email"
        }
        trackingParams?.let {
            it["CHK_Error"] = "NA"
        }
        trackingParams?.let {
            it["CHK_PhoneNumber"] = "NA"
        }
        AppUtils.trackEvent(
            getApplication(),
            AppConstants.AnalyticsEvents.chkExitLoginPage,
            trackingParams,
            countMap,
            listMap,
            intListMap,
            "Cart"
        )

    }

    /**
     * The OTP location is set twice and the second write decides it. For example, pageEntry
     * "Checkout" with fromLogin false gives "checkout:email_collection_pop-up", and any other
     * pageEntry with fromLogin null gives "Login Flow".
     */
    fun trackLoginStart() {
        val mapKeys = HashMap<String, Any?>()
        mapKeys["Alibaba_User_Type"] = "Email"
        mapKeys["Alibaba_User_Input_Type"] = "NA"
        mapKeys["Alibaba_Login_Location"] = pageEntry
        var checkRoute = ""
        // Only these two exact, case-sensitive values add the "checkout:" prefix. A null pageEntry
        // gets no prefix.
        if (pageEntry == "Cart" || pageEntry == "Checkout") {
            checkRoute = "checkout:"
        }
        mapKeys["Alibaba_Otp_Location"] = "${checkRoute}Login Flow"
        mapKeys["email"] = userEmail
        if (fromLogin == false) {
            mapKeys["Alibaba_Otp_Location"] = checkRoute + "email_collection_pop-up"
        } else mapKeys["Alibaba_Otp_Location"] = checkRoute + "Login Flow"

        val hashMapKeys = HashMap<String, Any?>()
        hashMapKeys.putAll(mapKeys)

        sessionRepository.logEmailLoginStart(pageEntry, hashMapKeys)
    }

    /**
     * Uses the same location rule as trackLoginStart but adds no email key.
     */
    fun trackCartLoginView() {
        val mapKeys = HashMap<String, Any?>()
        mapKeys["Alibaba_User_Type"] = "Email"
        mapKeys["Alibaba_User_Input_Type"] = "NA"
        mapKeys["Alibaba_Login_Location"] = pageEntry
        var checkRoute = ""
        if (pageEntry == "Cart" || pageEntry == "Checkout") {
            checkRoute = "checkout:"
        }
        Log.d("check", "isFromCart==$fromCart")
        if (fromLogin == false) {
            mapKeys["Alibaba_Otp_Location"] = checkRoute + "email_collection_pop-up"
        } else
            mapKeys["Alibaba_Otp_Location"] = checkRoute + "Login Flow"

        val hashMapKeys = HashMap<String, Any?>()
        hashMapKeys.putAll(mapKeys)

        sessionRepository.logCartLoginView(pageEntry, hashMapKeys)
    }

    /**
     * Same keys and location rule as trackCartLoginView, sent as a popup view.
     */
    fun trackEmailPopupView() {
        val mapKeys = HashMap<String, Any?>()
        mapKeys["Alibaba_User_Type"] = "Email"
        mapKeys["Alibaba_User_Input_Type"] = "NA"
        mapKeys["Alibaba_Login_Location"] = pageEntry
        var checkRoute = ""
        if (pageEntry == "Cart" || pageEntry == "Checkout") {
            checkRoute = "checkout:"
        }
        if (fromLogin == false) {
            mapKeys["Alibaba_Otp_Location"] = checkRoute+"email_collection_pop-up"
        } else
            mapKeys["Alibaba_Otp_Location"] = checkRoute+"Login Flow"

        val hashMapKeys = HashMap<String, Any?>()
        hashMapKeys.putAll(mapKeys)

        sessionRepository.logEmailPopupView(pageEntry, hashMapKeys)
    }

    /**
     * Adds the submitted address to the shared login keys. It is called from loadDataForSendOtp
     * only when fromEmailEdit is exactly false.
     */
    fun trackEmailSubmit(email: String?) {
        val mapKeys = HashMap<String, Any?>()
        mapKeys["Alibaba_submitted_Email"] = email
        mapKeys["Alibaba_User_Type"] = "Email"
        mapKeys["Alibaba_User_Input_Type"] = "NA"
        mapKeys["Alibaba_Login_Location"] = pageEntry
        var checkRoute = ""
        if (pageEntry == "Cart" || pageEntry == "Checkout") {
            checkRoute = "checkout:"
        }
        if (fromLogin == false) {
            mapKeys["Alibaba_Otp_Location"] = checkRoute+"email_collection_pop-up"
        } else
            mapKeys["Alibaba_Otp_Location"] = checkRoute+"Login Flow"

        val hashMapKeys = HashMap<String, Any?>()
        hashMapKeys.putAll(mapKeys)

        sessionRepository.logEmailSubmit(pageEntry, hashMapKeys)
    }

    /**
     * Reports nothing when code is null, as happens when verify had no response to read a status
     * from.
     */
    fun trackOtpResult(
        code: Int?,
        resultMessage: String?,
        location: String?,
        url: String?,
        params: String?,
        email: String?
    ) {
        code?.let {
            sessionRepository.trackApiFailureToast(it, resultMessage, location, url, params, email, "")
        }
    }

    /**
     * Reports a sent OTP under pageEntry. The input type is "Email" and the user type "NA", which
     * is the reverse of the login-start events.
     */
    fun trackOtpLoginSuccess() {
        val mapKeys = HashMap<String, Any?>()
        mapKeys["Alibaba_User_Input_Type"] = "Email"
        mapKeys["Alibaba_User_Type"] = "NA"
        mapKeys["Alibaba_Login_Location"] = pageEntry
        var checkRoute = ""
        if (pageEntry == "Cart" || pageEntry == "Checkout") {
            checkRoute = "checkout:"
        }
        if (fromLogin == false) {
            mapKeys["Alibaba_Otp_Location"] = checkRoute+"email_collection_pop-up"
        } else
            mapKeys["Alibaba_Otp_Location"] = checkRoute+"Login Flow"

        val hashMapKeys = HashMap<String, Any?>()
        hashMapKeys.putAll(mapKeys)

        sessionRepository.logOtpSent(pageEntry, hashMapKeys)
    }

    /**
     * Profile-edit variant: fixed "My accounts" location, the userType field and the entered
     * email, logged under "Profile Edit Page".
     */
    fun trackProfileEditEmail(email: String?) {
        val mapKeys = HashMap<String, Any?>()
        mapKeys["Alibaba_User_Input_Type"] = "Email"
        mapKeys["Alibaba_User_Type"] = userType
        mapKeys["Alibaba_Otp_Location"] = "My accounts"
        mapKeys["Alibaba_Input"] = email

        val hashMapKeys = HashMap<String, Any?>()
        hashMapKeys.putAll(mapKeys)

        sessionRepository.logOtpSent("Profile Edit Page", hashMapKeys)
    }

    /**
     * Called only when clickedB2C is exactly false, just before OtpVerifyPage is emitted.
     */
    fun trackOtpVerifyPage() {
        val mapKeys = HashMap<String, Any?>()
        mapKeys["Alibaba_User_Input_Type"] = "Email"
        mapKeys["Alibaba_User_Type"] = "NA"
        mapKeys["Alibaba_Login_Location"] = pageEntry

        var checkRoute = ""
        if (pageEntry == "Cart" || pageEntry == "Checkout") {
            checkRoute = "checkout:"
        }

        if (fromLogin == false) {
            mapKeys["Alibaba_Otp_Location"] = checkRoute+"email_collection_pop-up"
        } else
            mapKeys["Alibaba_Otp_Location"] = checkRoute+"Login Flow"

        val hashMapKeys = HashMap<String, Any?>()
        hashMapKeys.putAll(mapKeys)

        sessionRepository.logOtpVerifyPageView(pageEntry, hashMapKeys)
    }

    /**
     * Records the userEmail field, not the email that was verified, so a stale or null field is
     * what gets sent.
     */
    fun trackOtpSentEvent() {
        val mapKeys = HashMap<String, Any?>()
        mapKeys["Alibaba_User_Input_Type"] = "Email"
        mapKeys["Alibaba_User_Type"] = "NA"
        mapKeys["Alibaba_Login_Location"] = pageEntry

        var checkRoute = ""
        if (pageEntry == "Cart" || pageEntry == "Checkout") {
            checkRoute = "checkout:"
        }

        mapKeys["Alibaba_submitted_Email"] = userEmail
        if (fromLogin == false) {
            mapKeys["Alibaba_Otp_Location"] = checkRoute+"email_collection_pop-up"
        } else
            mapKeys["Alibaba_Otp_Location"] = checkRoute+"Login Flow"

        val hashMapKeys = HashMap<String, Any?>()
        hashMapKeys.putAll(mapKeys)

        sessionRepository.logOtpVerified(pageEntry, hashMapKeys)
    }

    /**
     * Verify counterpart of trackProfileEditEmail, with the same keys, sent through
     * logOtpVerified.
     */
    fun trackProfileEditSubmit(email: String?) {
        val mapKeys = HashMap<String, Any?>()
        mapKeys["Alibaba_User_Input_Type"] = "Email"
        mapKeys["Alibaba_User_Type"] = userType
        mapKeys["Alibaba_Otp_Location"] = "My accounts"
        mapKeys["Alibaba_Input"] = email

        val hashMapKeys = HashMap<String, Any?>()
        hashMapKeys.putAll(mapKeys)

        sessionRepository.logOtpVerified("Profile Edit Page", hashMapKeys)
    }

    /**
     * Same map as the other TAH methods, logged as a login start under "TAH CHK".
     */
    fun trackTahCheck() {
        val mapKeys = HashMap<String, Any?>()
        mapKeys["Alibaba_Otp_Location"] =
            if (AppUtils.isLoginStatusZero()) "Tah_Guest" else "Tah_Registered"
        mapKeys["Alibaba_User_Input_Type"] = "Email"
        mapKeys["Alibaba_Mobile_Type"] = "India"
        mapKeys["Alibaba_User_Type"] = "Old Email"
        mapKeys["Alibaba_Mobile_Isdcode"] = "NA"
        sessionRepository.logEmailLoginStart("TAH CHK", mapKeys)
    }

}
