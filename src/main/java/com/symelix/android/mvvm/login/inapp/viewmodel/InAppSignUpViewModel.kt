/*
 * Holds the sign-up and login screen state and routes its buttons through numeric loadingState
 * codes. Next and Skip branch on isNewUser: when it is true both write 12, otherwise Next writes 6
 * and Skip writes 7. Each other open action writes one fixed code. Form data sits in maps keyed by
 * field name, alongside validity flags and a session token as LiveData.
 */
package com.symelix.android.mvvm.login.inapp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.symelix.android.models.ClaimGiftModel.Status
import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.models.cartModel.CartIdModel
import com.symelix.android.models.cartModel.CartModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.login.inapp.model.LoginModel
import com.symelix.android.mvvm.login.inapp.model.StatusModelWrapper
import com.symelix.android.mvvm.wishlist.model.WishlistMain
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Response

class InAppSignUpViewModel(application: Application) : BaseViewModel2(application) {
    private var email: String? = ""
    private var password: String? = ""
    private var mobile: String? = ""
    private var currency = "INR"
    /**
     * These maps allow null keys and null values; the option and selection maps hold a list for
     * each field.
     */
    private var fieldErrors = HashMap<String?, String?>()
    private var fieldValues = HashMap<String?, String?>()
    private var fieldIndexes = HashMap<String?, Int?>()
    private var optionsByField = HashMap<String?, ArrayList<String?>?>()
    private var selectedIndexes = HashMap<String?, ArrayList<Int?>?>()

    val welcomeTitle = MutableLiveData("Welcome Back")
    /**
     * Declared var, so assigning a new LiveData instance leaves observers attached to the old one
     * without further updates.
     */
    var bannerUrl = MutableLiveData("https://cdn.shop.example/media/static/images/V4/2018/March/CDN/unnamed.jpg")
    /**
     * Starts false, so Next and Skip take the 6 and 7 branches unless it is set to true.
     */
    private var isNewUser = false
    private var referralCode = ""
    private val addressBook = MutableLiveData<NewAddressBookModel>()
    private val loginErrorEvent = MutableLiveData<Response<*>>()
    private val signupErrorEvent = MutableLiveData<Response<*>>()
    private val otpMessage = MutableLiveData<String>()
    private val verifyMessage = MutableLiveData<String>()
    private val cartId = MutableLiveData<CartIdModel>()
    private val cartData = MutableLiveData<CartModel>()
    private val claimStatus = MutableLiveData<Status>()
    private val fetchErrorEvent = MutableLiveData<Response<*>>()
    private val loginResult = MutableLiveData<LoginModel>()
    private val wishlistErrorEvent = MutableLiveData<Response<*>>()
    private val wishlistItems = MutableLiveData<WishlistMain>()
    private val cartErrorEvent = MutableLiveData<Response<*>>()
    private val wishlistAdded = MutableLiveData<WishlistMain>()
    private val addErrorEvent = MutableLiveData<Response<*>>()
    private val signupResult = MutableLiveData<LoginModel>()
    private val signupFailEvent = MutableLiveData<Response<*>>()
    val sessionToken = MutableLiveData<String>()
    /**
     * emailValid and phoneValid start true, termsChecked and passwordValid start false; being var,
     * replacing any of them detaches existing observers.
     */
    var emailValid = MutableLiveData(true)
    var phoneValid = MutableLiveData(true)
    var termsChecked = MutableLiveData(false)
    var passwordValid = MutableLiveData(false)

    private var pendingValues = HashMap<String?, String?>()
    /**
     * Starts at -1, which lies outside any list index.
     */
    private var selectedIndex = -1

    private var signupStatus = MutableLiveData<StatusModelWrapper>()
    private var verifyStatus = MutableLiveData<StatusModelWrapper>()


    fun onNextClicked() {
        // Example: with isNewUser false, Next writes 6; with it true, Next writes 12, the same
        // code Skip writes.
        if(isNewUser){
            loadingState.value = 12
        } else {
            loadingState.value = 6
        }
    }

    fun onSkipClicked() {
        if(isNewUser){
            loadingState.value = 12
        } else {
            loadingState.value = 7
        }

    }

    /**
     * Fixed codes: forgot password 9, terms 13, verify 14, social 8, address 16 and cart 17.
     */
    fun openForgotPassword() { loadingState.value = 9 }
    fun openTerms() { loadingState.value = 13 }
    fun openVerify() { loadingState.value = 14 }
    fun openSocial() { loadingState.value = 8 }
    fun openAddress() { loadingState.value = 16 }
    fun openCart() {
        loadingState.value = 17
    }

    companion object
}
