package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.q
import androidx.lifecycle.viewModelScope
import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.Profile
import com.symelix.android.mvvm.loginFeature.model.uimodel.BundleModel
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.wishlist.model.WishlistMain
import java.util.ArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : BaseViewModel2() {
    private var context: Context? = null
    private var loginTypeFlow: u<LoginTypes>? = null
    private var successAuth: q<Boolean>? = null
    private var mobileNumber: String? = null
    private lateinit var flowType: String
    private var mobileValid: q<Int>? = null
    private var emailValid: q<Int>? = null
    private var errorCodeLiveData: q<Int>? = null
    private var loginStatusLiveData: q<Int>? = null
    private var loginMobile: String? = null
    private var mergeStep: Int? = null
    private var selectedProfileIndex: q<Int>? = null
    private var altProfiles: ArrayList<Profile>? = null
    private var profiles: ArrayList<Profile>? = null
    private var isdCode: q<ISDCodesData>? = null
    private var otpPageLiveData: q<OtpPageModel>? = null
    private var guestMode: Boolean? = null
    private var isFinalPageOpened: Boolean? = null
    private var bundleModel: BundleModel? = null
    private var emailHistory: ArrayList<String?>? = null
    private var loginData: LoginDataModel? = null
    private var emailList: ArrayList<String?>? = null
    private var associateMobile: String? = null

    companion object {}

    init {
        this.context = application
    }

    fun getISDCodes() {
        val exceptionHandler = HttpErrorLogHandlerAlt(CoroutineExceptionHandler.Key, this)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = LoginRepository.getIsdCodes()
            if (result?.isSuccessful == true) {
                val isdCodes = result.body()
                if (isdCodes?.getCountryCodes() != null) {
                    // The cast throws if the list is not an ArrayList; the failure goes to the
                    // exception handler.
                    setIsdCodesList(isdCodes.getCountryCodes() as ArrayList<ISDCodesData>)
                }
                // Runs after any successful response, even when no country codes came back.
                loginStrapiResponse()
            }
        }
    }

    // Moves the selected profile's id out of emailList and appends it to emailHistory.
    fun toggleProfileInFirstList(position: Int?) {
        if (!emailList.isNullOrEmpty()) {
            // Removes only the first entry equal to the selected cid; a null position removes the
            // first null entry, if there is one.
            emailList?.remove(position?.let { profiles?.get(it)?.cid })
        }

        // Both branches give the current size, so the cid is always appended; a null emailHistory
        // makes the add a no-op.
        var lastIndex: Int? = 0
        if ((emailHistory?.size ?: 0) > 0) {
            lastIndex = emailHistory?.size
        }
        if (position != null && lastIndex != null) {
            emailHistory?.add(lastIndex, profiles?.get(position)?.cid)
        }
    }

    fun hasXcl(position: Int?): Boolean {
        // Merge step 1 reads from altProfiles, any other step from profiles; an out-of-range
        // position throws.
        val profileList = if (mergeStep == 1) {
            altProfiles
        } else {
            profiles
        }
        val profile = position?.let { profileList?.get(it) }

        return profile?.xcl != null
    }

    // Moves the selected profile's id out of emailHistory and back into emailList.
    fun toggleProfileInSecondList(position: Int?) {
        if (!emailHistory.isNullOrEmpty()) {
            emailHistory?.remove(position?.let { profiles?.get(it)?.cid })
        }

        val lastIndex = emailList?.size
        // With one entry or none the cid goes in at index 0, otherwise at the end: size 1 puts it
        // before the existing entry, size 3 puts it at index 3.
        val gt = if ((lastIndex ?: 0) > 1) {
            emailList?.size
        } else {
            0
        }

        if (position != null && gt != null) {
            emailList?.add(gt, profiles?.get(position)?.cid)
        }
    }

    fun getIsdCodeWithoutPlus(): String? {
        return isdCode?.value?.dialCode?.let { dialCode ->
            if (dialCode.startsWith("+")) {
                // Every "+" is removed, not just a leading one, so "+91" becomes "91".
                dialCode.replace("+", "")
            } else {
                dialCode
            }
        }
    }

    fun getProfileLabel(): String? {
        var cpi: String? = null
        if (mobileNumber == null) {
            // The stored phone is read once and cached in mobileNumber for later calls.
            mobileNumber = UserPreferences.getInstance()?.phone
        }
        selectedProfileIndex?.value?.let {
            // Indexes altProfiles, not profiles; a null email or number shows up as the text
            // "null" in the label.
            cpi = altProfiles?.get(it)?.email + " | " + mobileNumber
        }
        return cpi
    }

    fun setPhoneNumber(cartId: String) {
        // Stores the argument in flowType; reading flowType before this call throws because it is
        // lateinit.
        flowType = cartId
    }

    fun associateCustomerCallAfterLogin(isMerge: Boolean?) {
        var email: String? = UserPreferences.getInstance()?.email
        Log.d("check","email=="+email)
        // A null or empty stored email falls back to associateMobile.
        if (email.isNullOrEmpty()) {
            email = associateMobile
        }

        val exceptionHandler = AssociateCustomerExceptionHandler(CoroutineExceptionHandler.Key, this, email, isMerge)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // The address call runs only with a non-null email, but handleAddressBook still runs
            // with a null model.
            val newAddressBookModel: NewAddressBookModel? = when (email == null) {
                false -> LoginRepository.addNewAddress(email!!)
                else -> null
            }
            
            handleAddressBook(isMerge, newAddressBookModel)
        }
    }

    fun getSourcePageName(): String {
        return when (bundleModel?.navigationSource) {
            NavigationSource.HpRegWidget -> "HP"
            NavigationSource.TAHDetailFragment -> "Orders Page"
            NavigationSource.MyAccountFragment -> "My Account Page"
            NavigationSource.MyOrdersListFragment -> "MyOrders List Page"
            NavigationSource.MyOrderFragment -> "MyOrder Page"
            NavigationSource.BoardingPage -> "User Onboarding"
            NavigationSource.VideoListingPage -> "VideoListing Page"
            NavigationSource.WriteReviewFragment -> "WriteReviews Page"
            NavigationSource.CancelTah -> "CancelTah Page"
            NavigationSource.ReferralLandindFragment -> "Referral homepage"
            NavigationSource.NavigationDrawer -> "Menu"
            NavigationSource.TrackOrder -> "Track Order Page"
            NavigationSource.MyOffersPageFragment -> "Offers Page"
            NavigationSource.AllReview -> "AllReview Page"
            NavigationSource.Store -> "Store Page"
            NavigationSource.PopSuccessPage -> "POP enrollment success page"
            NavigationSource.ShoppingCartCoupon, NavigationSource.Coupon -> "Coupons Page"
            NavigationSource.MyOrdersDetailsFragment -> "MyOrders Details Page"
            NavigationSource.More -> "You Page"
            NavigationSource.ProfileCompletionPage -> "ProfileCompletion Page"
            NavigationSource.ItemDetailsFragment -> "ItemDetails Page"
            NavigationSource.ProductScannerPage -> "ProductScanner Page"
            NavigationSource.TAHListFragment -> "TAHListFragment Page"
            NavigationSource.TAHPage -> "TAH CHK"
            NavigationSource.UOBSignIn -> "User Onboarding"
            NavigationSource.UOBRegister -> "User Onboarding"
            NavigationSource.ShoppingCart -> "Cart"
            NavigationSource.Pd -> "PDP"
            NavigationSource.ShayPD -> "Shaya PDP"
            else -> "NA"
        }
    }

    fun onMergePrimaryEmailClick() {
        trackMergeFlowStart("Proceed")
        viewModelScope.launch {
            getPageTypeFlow().emit(PageTypes.MergePrimaryEmailPage)
        }
    }

    fun callGetWishListCountDataForNormalUser() {
        val exceptionHandler = WishListCountExceptionHandler(CoroutineExceptionHandler.Key, this)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val userId = AppPreferences.getExistingInstance()?.getUserId()
            // Without a user id or a wishlist id nothing is emitted.
            if (userId == null) {
                return@launch
            }
            val wishlistId = AppPreferences.getExistingInstance()?.getWishlistId()
            val response: WishlistMain? = if (wishlistId != null) {
                LoginRepository.fetchWishlist(userId, wishlistId)
            } else {
                null
            }
            response?.let {
                getPageTypeFlow().emit(PageTypes.WishListInfoCall(it))
            }
        }
    }

    fun proceedAfterPhoneCheck() {
        // A cart id of "0" counts as no cart, so the flow goes on without a phone.
        if (AppPreferences.getExistingInstance()?.getCartId() != null && AppPreferences.getExistingInstance()?.getCartId()
                .equals("0").not()
        ) {
            associateCustomerCallAfterLogin(true)
        } else {
            continueWithoutPhone()
        }
    }

}
