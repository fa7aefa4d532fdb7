package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserExistsDataModel
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch
import retrofit2.Response

// Login view model: the user-existence checks that route to login or signup,
// the cart refresh after login, and the analytics helpers.
class LoginViewModel(application: Application) : BaseViewModel2(application) {

    private var loginType: String? = null
    private var isdCodesList: ArrayList<ISDCodesData>? = null
    private var firstName: String? = null
    private var countryCode: String? = null
    private lateinit var loginMobile: String
    private lateinit var emailList: ArrayList<String>
    private lateinit var context: Context
    private var loginTypeFlow: u<LoginTypes>? = null
    private val showLoader: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val emailLiveData: MutableLiveData<String> = MutableLiveData<String>()
    private val isdCode: MutableLiveData<ISDCodesData> = MutableLiveData<ISDCodesData>()
    private val otpPageData: MutableLiveData<OtpPageModel> = MutableLiveData<OtpPageModel>()
    private var isGoogleEnabled: Boolean? = null
    private var emailVerified: Boolean? = null
    private var guestMode: Boolean? = false
    private var queryParams: HashMap<String, String>? = null
    private var analyticsIntListParams: HashMap<String, ArrayList<Int>>? = null
    private var loginSource: String? = null
    private var isLoginInProgress: Boolean? = null

    companion object

    private fun getCartInfoAfterLogin() {
        // The handler is empty, so any exception from the cart request is dropped: stored cart
        // count and cart id stay as they were and no page type is emitted.
        val cartInfoExceptionHandler = CoroutineExceptionHandler { _, _ -> }
        viewModelScope.launch(Dispatchers.IO + cartInfoExceptionHandler) {
            Log.d("check", "getCartInfoAfterLogin")
            val cartInfo = LoginRepository.getCartInfo()?.body()
            cartInfo?.cart_info?.item_count
            // Uses item_qty, falling back to 0 when the body or cart_info is null, so a response
            // without cart info clears the stored count.
            AppPreferences.getInstance()?.cartItemCount = cartInfo?.cart_info?.item_qty ?: 0
            // The stored cart id is replaced only when the response carries one; a null keeps the
            // previous id.
            cartInfo?.cartId?.let {
                UserPreferences.getInstance()?.cartId = it
            }
            getPageTypeFlow().emit(PageTypes.CartInfoModel(LoginRepository.getCartInfo()?.body()))
        }
    }

    private fun loadUserEmailExistData(userExists: Response<UserExistsDataModel>?) {
        if (userExists?.isSuccessful == true) {
            userExists.body()?.let { userExistsData ->
                val userExistsVerified = userExistsData.status?.success ?: false
                // Signup needs both a successful status and exists explicitly false. Exists true
                // goes to login whatever the status says, and a null exists ends in the error
                // toast.
                if (userExistsVerified && userExistsData.exists == false) {
                    loginType = "SignupType"
                    onSignupClick()
                } else if (userExistsData.exists == true) {
                    emailVerified = userExistsData.loginFlag?.emailVerified
                    isGoogleEnabled = userExistsData.loginFlag?.googleEnabled
                    guestMode = userExistsData.loginFlag?.guestMode
                    firstName = userExistsData.userData?.firstName
                    countryCode = userExistsData.userData?.countryCode
                    // These fields are set in place on the current value without assigning it
                    // again, so LiveData observers are not notified. Nothing is set when the value
                    // is null.
                    isdCode.value?.dialCode = "+${userExistsData.userData?.dialCode}"
                    var position = -1

                    // Find the selected ISD code in the list to fill in its flag and name
                    if (isdCodesList != null) {
                        // Matching uses the country code already held in isdCode, not the one from
                        // the response. The first match wins. Position stays -1 when the list is
                        // null or nothing matches, which leaves flag and name untouched.
                        for (i in isdCodesList!!.indices) {
                            if (isdCodesList!![i].countryCode == isdCode.value?.countryCode) {
                                position = i
                                break
                            }
                        }
                    }

                    if (position != -1) {
                        isdCode.value?.flag = isdCodesList?.get(position)?.flag
                        isdCode.value?.name = isdCodesList?.get(position)?.name
                    }


                    loginType = "NormalLoginType"
                    onContinueLoginClick()
                } else {
                    isLoading.value = false
                    viewModelScope.launch {
                        getPageTypeFlow().emit(PageTypes.PageLoaderEnd)
                        getPageTypeFlow().emit(PageTypes.ToastErrorMsg(userExistsData.status?.message))
                    }
                }
            }
        } else {
            isLoading.value = false

            viewModelScope.launch {
                getPageTypeFlow().emit(PageTypes.PageLoaderEnd)
                // Retrofit gives a null body for unsuccessful responses, so the message here is
                // normally null.
                getPageTypeFlow().emit(
                    PageTypes.ToastErrorMsg(
                        userExists?.body()?.status?.message
                    )
                )
            }
        }
    }

    private fun loadUserMobileExistData(userExists: Response<UserExistsDataModel>?) {
        val userExistsData = userExists?.body()
        // Both the HTTP result and the server status must succeed. Anything else falls through to
        // the loader-end block below.
        if (userExistsData?.status?.success == true && userExists.isSuccessful) {
            if (userExistsData.exists == true) {
                AppPreferences.getInstance()?.let { sharedPreference ->
                    Log.d("dyne", "onetap enabled ${sharedPreference.isOneTapEnabled}")
                }
                AppPreferences.getInstance()?.let { sharedPreference ->
                    Log.d("dyne", "onetap enabled for users ${sharedPreference.isOneTapEnabledForUsers}")
                }
                // With one-tap on, the bureau call always runs. setUserExistsData also runs only
                // when isOneTapEnabledForUsers is exactly false; null skips it.
                if (AppPreferences.getInstance()?.isOneTapEnabled == true) {
                    proceedWithOneTapBureauCall(userExistsData)
                    if (AppPreferences.getInstance()?.isOneTapEnabledForUsers == false) {
                        Log.d("dyne", "inside shared pref if")
                        setUserExistsData(userExistsData)
                    }
                } else {
                    Log.d("dyne", "inside shared pref else")
                    setUserExistsData(userExistsData)
                }
                // Returning here keeps the error block below from ending the loader on a handled
                // result.
                return
            } else if (userExistsData.exists == false) {
                onSignupClick()
                return
            }
        }
        // Reached on failure or when exists is null. The loader always ends, but a toast is shown
        // only when a message is present.
        isLoading.value = false
        viewModelScope.launch {
            getPageTypeFlow().emit(PageTypes.PageLoaderEnd)
            userExistsData?.status?.message?.let { PageTypes.ToastErrorMsg(it) }?.let {
                getPageTypeFlow().emit(
                    it
                )
            }
        }
    }

    private fun sendLoginAnalytics(
        eventId: Int? = null,
        analyticsPageName: String,
        action: String?,
        collectionId: String? = null,
        collectionName: String? = null,
        click_pos: String? = null,
        card: String? = null
    ) {
        // Nothing is tracked when eventId is null.
        eventId?.let {
            getAnalyticsHelper().trackLoginEvent(
                it,
                analyticsPageName,
                action,
                collectionId,
                collectionName,
                click_pos,
                card
            )
        }
    }

    private fun getLoginMethod(): String {
        // Mobile when AppUtils.isDouble accepts the entered value, Email for any other non-null
        // value, NA when nothing is entered.
        return if (AppUtils.isDouble(emailLiveData.value)) "Mobile" else if (emailLiveData.value != null) "Email" else "NA"
    }

}
