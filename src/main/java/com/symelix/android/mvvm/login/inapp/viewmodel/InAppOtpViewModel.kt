/*
 * Holds the OTP login form state: bindable OTP and mobile text, plus message and hint LiveData
 * that both start empty; a resend is signalled by setting loadingState to 4.
 */
package com.symelix.android.mvvm.login.inapp.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.login.inapp.model.LoginModel
import com.symelix.android.mvvm.wishlist.model.WishlistMain
import retrofit2.Response

class InAppOtpViewModel(application: Application) : BaseViewModel2(application) {
    val otpInput = ObservableField("")
    val mobileInput = ObservableField("")
    val message = MutableLiveData("")
    val hint = MutableLiveData("")
    private val resendMessage = MutableLiveData<String>()
    private val loginResult = MutableLiveData<LoginModel>()
    private val errorEvent = MutableLiveData<Response<*>>()
    private val verifyMessage = MutableLiveData<String>()
    private val wishlistEvent = MutableLiveData<WishlistMain>()

    fun clearMessage() { message.value = "" }

    /**
     * Like clearMessage, this resets to an empty string rather than null, so a bound view shows no
     * hint.
     */
    fun clearHint() { hint.value = "" }

    fun openResend() {
        // The login and register view models also write 4, so the code alone doesn't identify
        // which screen sent it.
        loadingState.value = 4
    }

    companion object
}
