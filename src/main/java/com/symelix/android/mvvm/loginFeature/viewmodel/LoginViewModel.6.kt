package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.q
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.FetchDuplicateProfileModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoaderTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.Profile
import com.symelix.android.mvvm.loginFeature.model.uimodel.BundleModel
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.ignoreTrackingEventAlt
import com.symelix.android.mvvm.util.nullToEmpty
import com.symelix.android.mvvm.wishlist.model.WishlistMain
import com.symelix.android.models.cartModel.StatusModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.e1
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch

class LoginViewModel(
    application: Application
) : BaseViewModel2(application) {

    private var context: Context? = null

    private var mobileNumber: String? = null
    private var isdCodesList: ArrayList<ISDCodesData>? = null

    private var loginType: String? = null

    private var isfromMerge: Boolean? = false

    var bundle: BundleModel? = null

    var profiles: ArrayList<Profile>? = null

    var primaryCid: String? = null
    var emailList: ArrayList<String>? = null
    var emailHistory: ArrayList<String>? = null

    var duplicateProfile: FetchDuplicateProfileModel? = null
    var loginResponse: LoginResponseModel? = null

    var phoneNumber: String? = null

    /**
     * While this flow is null, the social login emits are skipped.
     */
    var loginTypeFlow: u<LoginTypes>? = null
    var isOtpVerified: q<Boolean>? = null
    var isLoading: q<Boolean> = q<Boolean>()
    var countLive: q<Int>? = null
    var mergeStep : Int? = 0
    var altProfiles : ArrayList<Profile>? = null

    var otpPageLiveData : q<OtpPageModel>? = null

    var isfromLoggedIn: Boolean? = null
    var queryParams: HashMap<String, String>? = null

    var isFinalPageOpened: Boolean? = null

    companion object

    fun onClickOtpUsingMail() {
        updateOtpType(AppConstants.ContactType.EMAIL)
        viewModelScope.launch {
            pageTypeFlow.emit(
                PageTypes.GetOTPViaMailPage
            )
        }
    }

    fun onContinueLoginClick() {
        trackLoginAttempt()
        viewModelScope.launch {
            pageTypeFlow.emit(PageTypes.PasswordPage)
        }
    }

    fun onFacebookLogin(loginTypeParam: Boolean) {
        loginType = "FB"
        viewModelScope.launch {
            loginTypeFlow?.emit(LoginTypes.Facebook(loginTypeParam))
        }
    }

    fun formatMergeMessage(): String? {
        val mergeMessage =
            loginResponse?.commonConfig?.mergeData?.mergePrimaryData?.mergePrimaryScreenTitle
        val profileCount = duplicateProfile?.data?.mergeProfileInfo?.profileCount
        // Only the "%d" placeholder is filled, e.g. "Merge %d profiles" with a count of 3 gives
        // "Merge 3 profiles"; a missing title gives null.
        return mergeMessage?.replace("%d", profileCount.toString())
    }

    fun onFinalCallClick() {
        val queryParams: HashMap<String, Any?> = HashMap()
        queryParams["primary_cid"] = primaryCid
        queryParams["merge_cid"] = emailList
        queryParams["ignore_cid"] = emailHistory

        Log.i("check", "primary cid==" + primaryCid)
        Log.i("check", "merge cid==" + emailList.toString())
        Log.i("check", "ignore cid==" + emailHistory.toString())
        Log.i("check", "isFromMerge==" + isfromMerge)

        // Set only after the logging, so the log shows the value from before this call.
        isfromMerge = true
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            isLoading.n(false)
        }

        // The loader start is emitted in its own coroutine, apart from the request launched below.
        viewModelScope.launch {
            loaderFlow.emit(LoaderTypes.MergerSubmitPageLoaderStart)
        }

        // The merge request uses the stored profile email with the primary, merge and ignore ids
        // gathered above; a failure only clears isLoading.
        viewModelScope.launch(e1.b() + errorHandler) {
            val loginResponseModel = LoginRepository.loginWithParams(
                email = AppPreferences.getExistingInstance()?.getProfileEmail(),
                queryParams = queryParams
            )
            handleLoginCallback(
                loginResponseModel
            )
        }
    }

    fun onShoppingCartContinue(){
        isLoading.n(true)
        var addToCheckout = false
        // Only arrivals from the shopping cart continue on to checkout.
        if (bundle?.navigationSource == NavigationSource.ShoppingCart) {
            addToCheckout = true
        }

        val errorHandler = CoroutineExceptionHandler { _, _ ->
            isLoading.n(false)
        }
        var statusModel: StatusModel? = null

        viewModelScope.launch(e1.b() + errorHandler) {
            isSubmitEnabled.n(false)
            pageTypeFlow.emit(
                PageTypes.navigateToShoppingCart(
                    statusModel?.data,
                    addToCheckout
                )
            )
        }
    }

    fun getProfileLabel(position: Int?): String? {
        var profileDetails = ArrayList<String>()

        // The second merge step lists the alternative profiles
        val profileList : ArrayList<Profile>? = if (mergeStep != null && mergeStep == 1) altProfiles else profiles

        if (position != null) {
            profileList?.let { profileList ->
                val profile: Profile? = profileList[position]
                profile?.let {
                    it.order?.let {
                        profileDetails.add("${it.count} ${it.cta}")
                    }
                    it.xcl?.let {
                        profileDetails.add("${it.count} ${it.cta}")
                    }
                    it.pop?.let {
                        // Unlike the other two parts, pop puts the cta before the count, e.g.
                        // order 2 "Orders" and pop "Pop" 1 give "2 Orders / Pop 1".
                        profileDetails.add("${it.cta} ${it.count}")
                    }
                }
            }
        }
        val resultString = profileDetails.joinToString(" / ")
        // With no order, xcl or pop data, null is returned instead of an empty label.
        return if (resultString.isEmpty()) null else resultString
    }

    fun onForgotPasswordClick() {
        isLoading.n(true)
        viewModelScope.launch(e1.b()) {
            try {
                val statusModel: StatusModel? =
                    LoginRepository.getStatus(email = nullToEmpty(errorMessage4.f()))
                // A true code shows the returned message as a toast.
                if (statusModel != null && statusModel.code) {
                    isSubmitEnabled.n(false)
                    pageTypeFlow.emit(PageTypes.ToastMsg(statusModel.message))
                } else {
                    handleProfileUpdate(
                        200,
                        _code = statusModel?.message,
                        source = sourcePageName,
                        cta = "/api/v1/user/forgot_password",
                        action = "",
                        countryCode = countryCode,
                        email = ""
                    )
                    viewModelScope.launch {
                        pageTypeFlow.emit(PageTypes.ToastMsg(statusModel?.message))
                    }
                    isSubmitEnabled.n(false)
                }
            } catch (e: Exception) {
                // Any failure is only printed; no page or toast is emitted and isLoading is not
                // reset here.
                e.printStackTrace()
            }
        }
    }

    fun saveWishListCids(wishListMain: WishlistMain) {
        // A null or empty wishlist leaves the stored wishlist untouched; it is cleared only when
        // there are items to replace it.
        if (wishListMain.wishlist?.wishlistItems != null && wishListMain.wishlist.wishlistItems.isNotEmpty()) {
            AppUtils.clearWishlist(getAppContext())
            val wishlistItems = wishListMain.wishlist.wishlistItems
            val size = wishlistItems.size
            var wishlistSkuArray = ""
            for (i in 0 until size) {
                if (wishlistItems.size > i && AppUtils.isNotBlank(wishlistItems[i].sku)) {
                    // Blank SKUs are skipped and commas go between entries, e.g. skus "A" and "B"
                    // give "A,B".
                    wishlistSkuArray = if (i == 0) {
                        wishlistSkuArray + wishlistItems[i].sku
                    } else {
                        wishlistSkuArray + "," + wishlistItems[i].sku
                    }
                }
            }
            AppUtils.addToWishlist(getAppContext(), wishlistSkuArray)
            // Stores the full item count, including items whose SKU was blank.
            AppPreferences.getExistingInstance()?.setWishlistCount(wishlistItems.size)
        }
    }

    fun onGoogleLogin(loginTypeParam: Boolean) {
        loginType = "Google"
        viewModelScope.launch {
            loginTypeFlow?.emit(LoginTypes.Google(loginTypeParam))
        }
    }

    fun onLoginResult(
        responseCode: Int,
        result: String,
        loginModel: LoginDataModel,
        isfromGuest: Boolean,
        navigationSource: String?
    ) {

        var userName = ""

        if (loginModel.data?.name != null) {
            userName = loginModel.data?.name!!
            AppPreferences.getExistingInstance()
                ?.setStringForKey("sizeGuideName", loginModel.data?.name)
        }

        // The pincode is stored only while none is saved, so a login never overwrites a pincode
        // already saved on the device.
        if (loginModel.data?.hasPincode == true) {
            if (AppPreferences.getExistingInstance()?.getStringWithDefault(
                    "pincode",
                    ""
                ) == ""
            ) {
                AppPreferences.getExistingInstance()
                    ?.setStringForKey("pincode", loginModel.data?.pincode)
            }
        }

        if (loginModel.data?.pincode != null) {
            ignoreTrackingEventAlt("check", "pincode" + loginModel.data?.pincode)
            if (AppPreferences.getExistingInstance()?.getStringWithDefault(
                    "pincode",
                    ""
                ) == ""
            ) {
                AppPreferences.getExistingInstance()
                    ?.setStringForKey("pincode", loginModel.data?.pincode)
            }
            // Availability is checked whenever login returns a pincode, even when the stored one
            // was kept.
            checkPincodeAvailability(loginModel.data?.pincode)
        }

        if (loginModel.data?.email != null) {
            AppPreferences.getExistingInstance()
                ?.setStringForKey("sizeGuideEmail", loginModel.data?.email)
        }

        // The customer contact is updated only when the login returns a phone number.
        if (loginModel.data?.phone != null) {
            val pInstance = UserPreferences.getExistingInstance()
            pInstance?.phone = loginModel.data?.phone
            AppPreferences.getExistingInstance()
                ?.setStringForKey("sizeGuidePhone", loginModel.data?.phone)
            updateCustomerContact(
                loginModel.data?.phone,
                userName,
                loginModel.data?.email
            )
        }

        // Written on every login, so a response without an isdCode replaces the stored value.
        AppPreferences.getExistingInstance()
            ?.setStringForKey("isdCode", loginModel.data?.isdCode)
        // Set only when duplicates are reported; this method never clears it.
        if (loginModel.data?.hasDuplicates == true) AppPreferences.getExistingInstance()
            ?.setIntForKey("hasDuplicatesAndMergeNotCompleted", 1)

        // Runs last, after all preferences above are written.
        sessionRepository.handleLoginResult(
            responseCode,
            result,
            loginModel,
            isfromGuest,
            navigationSource,
            phoneNumber
        )
    }
}
