/*
 * Holds the parameters of the plan-of-purchase payment web page and checks the payment status for
 * it. The caller first passes in the parameters through setPassbookParams and the reference id
 * through setReferenceId, since all these properties have private setters. checkPaymentStatusCall
 * then fetches the passbook status and posts it to passbookLiveData. The save methods write flags
 * and strings to the shared repository for later screens.
 */
package com.symelix.android.mvvm.pop.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.pop.PlanOfPurchaseRepository
import com.symelix.android.mvvm.pop.view.model.passbookpage.PopPaymentStatusMainModel
import com.symelix.android.mvvm.util.repos.SymelixRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CLPopWebPageViewModel(application: Application) :
    BaseViewModel2(application) {

    private val popRepository = SymelixRepository.getInstance(application)!!
    val passbookLiveData = MutableLiveData<PopPaymentStatusMainModel>()

    var subscriptionHash: String? = null
        private set
    var params: HashMap<String, String>? = null
        private set
    var referenceId: String? = null
        private set
    var userId: String? = null
        private set
    var callbackUrl: String? = null
        private set
    var successFlag: Boolean = false
        private set
    var retryFlag: Boolean = false
        private set

    /**
     * Replaces every stored parameter at once, including the success and retry flags, so any value
     * left out is overwritten with what is passed.
     */
    fun setPassbookParams(
        params: HashMap<String, String>?, subscriptionHash: String?,
        userId: String?, callbackUrl: String?, successFlag: Boolean, retryFlag: Boolean
    ) {
        this.params = params
        this.subscriptionHash = subscriptionHash
        this.userId = userId
        this.callbackUrl = callbackUrl
        this.successFlag = successFlag
        this.retryFlag = retryFlag
    }

    fun setReferenceId(refId: String?) {
        this.referenceId = refId
    }

    /**
     * Forwards to the session tracker with an empty first argument and 0 as the second.
     */
    fun reportError(
        errorMsg: String,
        pageType: String,
        apiUrl: String,
        faceMonitoring: Boolean,
        storeMonitoring: Boolean
    ) {
        sessionRepository.trackNegativeToastMessage(
            "",
            0,
            errorMsg,
            pageType,
            apiUrl,
            faceMonitoring,
            storeMonitoring
        )
    }

    fun savePreferenceBoolean(key: String?, value: Boolean?) {
        popRepository.storeSessionFlag(key,value)
    }
    fun savePreferenceString(key: String?, value: String?) {
        popRepository.storeCredentials(key,value)
    }
    /**
     * Uses the same storeCredentials store as savePreferenceString, under the fixed key
     * "popFailureMsg".
     */
    fun saveFailureMessage(message: String){
        popRepository.storeCredentials("popFailureMsg",message)
    }

    /**
     * The e-mail sent with the request is read from the "email" entry of params. The fetch runs on
     * ioContext, so the result is delivered with postValue.
     */
    fun checkPaymentStatusCall(): Job {
        return viewModelScope.launch(ioContext) {
            // Posts null when the reference id or the e-mail parameter is missing
            passbookLiveData.postValue(
                referenceId?.let { refId ->
                    params?.get("email")?.let { email ->
                        PlanOfPurchaseRepository.fetchPassbookPage(refId, email)
                    }
                }
            )
        }
    }

    fun isRetryFlag() : Boolean {
        return retryFlag
    }
    fun isSuccessFlag() : Boolean {
        return successFlag
    }
}
