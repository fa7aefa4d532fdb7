/*
 * Holds the in-app mobile and password login form: bindable phone and password text, LiveData for
 * a message and the input hints, and loadingState code 4 to ask for sign-up.
 */
package com.symelix.android.mvvm.login.inapp.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.symelix.android.models.cartModel.StatusModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import retrofit2.Response

class InAppLoginViewModel(application: Application) : BaseViewModel2(application) {
    private var attemptCount: Int? = 0
    private var termsAccepted: Boolean? = false

    val message = MutableLiveData("")
    val phone = ObservableField("")
    val password = ObservableField("")
    /** Hints of the mobile and password input layouts. */
    val phoneHint = MutableLiveData("Mobile Number")
    val passwordHint = MutableLiveData("Password")
    private val status = MutableLiveData<StatusModel>()
    private val apiResponse = MutableLiveData<Response<*>>()


    /**
     * Resets to an empty string, the same as the initial value, not to null.
     */
    fun clearMessage() { message.value = "" }
    fun openSignUp() {
        loadingState.value = 4
    }

    companion object
}
