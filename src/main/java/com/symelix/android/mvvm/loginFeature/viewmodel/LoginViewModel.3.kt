package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.Constants.ContactType
import com.symelix.android.activity.MainApplication
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoaderTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponse
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponseForFbEmail
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserDetailsCheckoutModel
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.nullToEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import retrofit2.Response

class LoginViewModel
constructor(
    application: Application,
) : BaseViewModel2(application) {

    companion object

    private lateinit var context: Context


    private var isAutoLoginPending: Boolean = false
    private var countryCode: String? = null
    private var associateMobile: String? = null
    private var mobileNumber: String? = null
    lateinit var otpType: ContactType
    private var isAlternateFlow: Boolean? = false
    private var sourceFrom: String? = null


    private var flowType: String? = null

    // Both flows must be assigned before any response handler emits to them; reading a lateinit
    // too early throws.
    private lateinit var loginTypeFlow: MutableSharedFlow<LoginTypes>
    private lateinit var fbEmailOtpFlow: MutableSharedFlow<SendOtpResponseForFbEmail>

    private var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    private var emailValid: MutableLiveData<Int> = MutableLiveData()
    private var errorCodeLiveData = MutableLiveData<Int>()
    private var countLive = MutableLiveData<Int>()

    private var emailLiveData = MutableLiveData<String>()

    private var otpPageLiveData = MutableLiveData<OtpPageModel>()



    private var guestMode: Boolean? = null


    private var queryParams: HashMap<String, String> = HashMap()
    private var analyticsListParams: HashMap<String, ArrayList<String>> = hashMapOf()

    private var isFinalPageOpened: Boolean? = null

    private suspend fun loadDataForFbSendOtp(response: Response<SendOtpResponseForFbEmail>?) {

        // Success needs both an HTTP 2xx and a true status code in the body. Any other outcome
        // only sends analytics and shows no toast.
        if (response?.isSuccessful == true && response.body()?.status?.code == true) {
            response.body()?.let { fbEmailOtpFlow.emit(it) }
        } else {

            // With a null response the safe-call chain yields null, and toString() turns it into
            // the text "null" for the category.
            val requestUrl = response?.raw()?.request?.url.toString()
            sendLoginAnalytics(
                response?.code(),
                response?.body()?.status?.message,
                getSourcePageName(),
                requestUrl,
                "",
                associateMobile,
                ""
            )

        }
    }


    private fun loadDataForSendOtp(
        countryCode: String?,
        response: retrofit2.Response<SendOtpResponse>?
    ) {
        if (response?.isSuccessful == true && response.body()?.status?.code == true) {
            openVerifyOtpPage()
        } else {
            val requestUrl = response?.raw()?.request?.url.toString()
            // Analytics are skipped when countryCode is null, but the error toast below is still
            // emitted.
            countryCode?.let {
                sendLoginAnalytics(
                    response?.code(),
                    response?.body()?.status?.message, getSourcePageName(),
                    requestUrl,
                    nullToEmpty(emailLiveData.value),
                    associateMobile, countryCode
                )
            }
            viewModelScope.launch {
                pageTypeFlow.emit(
                    PageTypes.ToastErrorMsg
                        (response?.body()?.status?.message)
                )
            }
        }

    }

    private fun loadDataForUserInfo(model: UserDetailsCheckoutModel?) {
        // Profile fields are saved only when an email is present. Phone, names and ISD code may
        // still be null. If no UserPreferences instance exists, nothing is saved, but
        // setEmailValid still runs.
        if (model?.customerInfoData?.customerInfo?.data?.email != null) {
            UserPreferences.getInstance()?.run {
                setEmail(model.customerInfoData?.customerInfo?.data?.email)
                setPhone(model.customerInfoData?.customerInfo?.data?.mobileNumber)
                setFirstName(model.customerInfoData?.customerInfo?.data?.firstName)
                setLastName(model.customerInfoData?.customerInfo?.data?.lastName)
                AppPreferences.getExistingInstance()
                    ?.setStringForKey("isdCode", model.customerInfoData?.customerInfo?.data?.isdCode)

            }

            setEmailValid(false)
        }
        else {
            // Without an email, all three loaders are ended in this order.
            viewModelScope.launch {
                loaderFlow.emit(LoaderTypes.MergerSubmitPageLoaderEnd)
                pageTypeFlow.emit(PageTypes.PasswordPageLoaderEnd)
                pageTypeFlow.emit(PageTypes.PageLoaderEnd)
            }
        }
    }

    private fun loadDataForVerifyOtp(response: Response<LoginDataModel>?) {

        if (response?.isSuccessful == true && response.body()?.status?.code == true) {

            viewModelScope.launch(Dispatchers.Main) {
                // otpType is lateinit and may not be set at this point
                if (this@LoginViewModel::otpType.isInitialized && otpType == ContactType.MOBILE) {
                    val application = getApplication<Application>() as MainApplication
                    AppPreferences.getExistingInstance()?.let { preferences ->
                        application.setMobileVerifiedForLogin(
                            preferences.getIntValue("hasMobileVerifiedForLogin", 2)
                        )
                    }
                    AppPreferences.getExistingInstance()?.setIntForKey(
                        "hasMobileVerifiedForLogin", 2
                    )
                }
                if (otpType == ContactType.EMAIL) {

                    // The email login is tracked only when the result carries both a phone number
                    // and an ISD code; if either is missing, nothing is tracked.
                    response.body()!!.result?.phoneNumber?.let { phoneNumber ->
                        response.body()!!.result?.isdCode?.let { isdCode ->
                            trackEmailLogin(nullToEmpty(emailLiveData.value), phoneNumber, isdCode)
                        }
                    }
                } else {
                    trackOtpEvent()
                }
                // The merge runs after tracking and inside the same Main-dispatcher coroutine, so
                // tracking always comes first.
                handleLoginMerge(response.body()!!, false)
            }
        } else {

            val requestUrl = response?.raw()?.request?.url.toString()
            // For email OTP the entered address goes in the mobile field and email is left empty.
            if (otpType == ContactType.EMAIL) {
                sendLoginAnalytics(
                    code = response?.code(),
                    errorMessageFromApi = response?.body()?.status?.message,
                    sourcePage = getSourcePageName(),
                    category = requestUrl,
                    email = "",
                    mobile = nullToEmpty(emailLiveData.value),
                    isdCode = ""
                )
            } else {
                // No failure analytics are sent when there is no ISD code.
                getIsdCodeWithoutPlus()?.let { isdCode ->
                    sendLoginAnalytics(
                        code = response?.code(),
                        errorMessageFromApi = response?.body()?.status?.message,
                        sourcePage = getSourcePageName(),
                        category = requestUrl,
                        email = nullToEmpty(emailLiveData.value),
                        mobile = associateMobile,
                        isdCode = isdCode
                    )
                }
            }
            // The toast text is null when the body or its status is missing.
            viewModelScope.launch {
                pageTypeFlow.emit(
                    PageTypes.ToastErrorMsg
                        (response?.body()?.status?.message)
                )
            }
        }


    }


}
