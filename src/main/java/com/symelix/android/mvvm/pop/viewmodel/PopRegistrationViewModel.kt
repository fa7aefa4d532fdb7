/*
 * Coordinates the registration host: currentStepLiveData selects the screen to show, the top-bar
 * LiveData follow the open tab, and fields carry data between screens. readArguments resets the
 * step and reads whether this is a store or an online enrollment. Each open method sets a screen
 * code, and some first store the data that screen needs, such as payment details or web page
 * parameters. contactId comes from either a card submission or a nominee save response, whichever
 * was applied last.
 */
package com.symelix.android.mvvm.pop.viewmodel

import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.pop.view.model.PopScreenLiveData
import com.symelix.android.mvvm.pop.view.model.contact.ContactSubmitResponse
import com.symelix.android.mvvm.pop.view.model.contact.NomineeSaveResponse
import com.symelix.android.mvvm.pop.view.model.paymentpage.PaymentTandC

/**
 * VIEW MODEL FOR POP REGISTRATION FLOW
 */

class PopRegistrationViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * Tab codes 0 to 5 and screen codes 1 to 5 share one integer range, so a tab and a screen can
     * have the same value; tabs go to topBarTabLiveData and screens to currentStepLiveData.
     */
    companion object {
        private const val TAB_START: Int = 0
        private const val TAB_DETAILS: Int = 1
        private const val TAB_NOMINEE: Int = 2
        private const val TAB_PAYMENT: Int = 3
        private const val TAB_SUMMARY: Int = 4
        private const val TAB_CONFIRM: Int = 5

        private const val SCREEN_NOMINEE: Int = 1
        private const val SCREEN_PAYMENT: Int = 2
        private const val SCREEN_WEB_PAGE: Int = 3
        private const val SCREEN_PAYMENT_DETAILS: Int = 4
        private const val SCREEN_REFUND: Int = 5

        const val VISIBILITY_GONE = View.GONE

        val tabStart: Int get() = TAB_START
        val tabDetails: Int get() = TAB_DETAILS
        val tabNominee: Int get() = TAB_NOMINEE
        val tabPayment: Int get() = TAB_PAYMENT
        val tabSummary: Int get() = TAB_SUMMARY
        val tabConfirm: Int get() = TAB_CONFIRM

        val screenNominee: Int get() = SCREEN_NOMINEE
        val screenPayment: Int get() = SCREEN_PAYMENT
        val screenRefund: Int get() = SCREEN_REFUND
        val screenPaymentDetails: Int get() = SCREEN_PAYMENT_DETAILS
        val screenWebPage: Int get() = SCREEN_WEB_PAGE
    }

    var storeEnrollment: Boolean = false

    /**
     * Holds PopLandingViewModel.stateInitial (0) after readArguments, or one of the SCREEN_ codes
     * 1 to 5 after an open method.
     */
    val currentStepLiveData = MutableLiveData<Int>()
    val nomineeScreenLiveData = MutableLiveData<Int>()
    private val paymentScreenLiveData = MutableLiveData<Int>()
    private val webScreenLiveData = MutableLiveData<Int>()
    private val refundScreenLiveData = MutableLiveData<Int>()

    // For PAYMENT PAGE
    var contactId: String? = null
        private set
    var webPageParams: HashMap<String, String>? = null
    var paymentDetails: PaymentTandC? = null


    private val topBarLiveData = MutableLiveData<Int>()
    val topBarVisibilityLiveData = MutableLiveData<Int>()

    val summaryModel = PopScreenLiveData()
    val topBarTabLiveData = MutableLiveData<Int>()


    /**
     * The step is reset before the bundle is read, so a null bundle still leaves the step at 0 and
     * keeps storeEnrollment at its current value (false on a new instance).
     */
    fun readArguments(arguments: Bundle?) {
        currentStepLiveData.value = PopLandingViewModel.stateInitial
        arguments?.also {
            this.storeEnrollment = it.getBoolean("isStoreEnrollment", false)  // STORE ENROLL OR ONLINE ENROLL
        }
    }

    fun openNomineeDetailsScreen() {
        Log.d("PVN", "CLPopRegistrationViewModel.openNomineeDetFrag()")
        currentStepLiveData.value = SCREEN_NOMINEE
    }

    fun openPaymentScreen() {
        Log.d("PVN", "CLPopRegistrationViewModel.openPaymentPage()")
        currentStepLiveData.value = SCREEN_PAYMENT
    }

    fun openRefundScreen() {
        Log.d("PVN", "CLPopRegistrationViewModel.openRefundpage()")
        currentStepLiveData.value = SCREEN_REFUND
    }

    /**
     * The details are stored before the step changes, so an observer reacting to
     * SCREEN_PAYMENT_DETAILS can already read paymentDetails; openWebPage uses the same order for
     * webPageParams.
     */
    fun openPaymentDetailsScreen(details: PaymentTandC?) {
        paymentDetails = details
        currentStepLiveData.value = SCREEN_PAYMENT_DETAILS
    }

    fun openWebPage(params: HashMap<String, String>?) {
        Log.d("PVN", "CLPopRegistrationViewModel.openWebPage()")
        this.webPageParams = params
        currentStepLiveData.value = SCREEN_WEB_PAGE
    }

    /**
     * Visibility is set at once with setValue while the tab is posted with postValue, so observers
     * can see the bar become visible before the tab changes. TAB_PAYMENT and TAB_SUMMARY hide the
     * bar and leave topBarTabLiveData unchanged; any other number matches no branch and changes
     * nothing.
     */
    fun updateTopBarForOpenTab(openTab: Int) {
        Log.d("PVN", "---> updateTopBarForOpenTab()  OPEN TAB : " + openTab)
        when (openTab) {
            TAB_START -> {
                topBarVisibilityLiveData.value = View.VISIBLE
                topBarTabLiveData.postValue(TAB_START)
            }
            TAB_DETAILS -> {
                topBarVisibilityLiveData.value = View.VISIBLE
                topBarTabLiveData.postValue(TAB_DETAILS)
            }
            TAB_CONFIRM -> {
                topBarVisibilityLiveData.value = View.VISIBLE
                topBarTabLiveData.postValue(TAB_CONFIRM)
            }
            TAB_NOMINEE -> {
                topBarVisibilityLiveData.value = View.VISIBLE
                topBarTabLiveData.postValue(TAB_NOMINEE)
            }
            TAB_PAYMENT -> topBarVisibilityLiveData.value = VISIBILITY_GONE
            TAB_SUMMARY -> topBarVisibilityLiveData.value = VISIBILITY_GONE
        }
    }

    fun setContactIdFromCard(response: ContactSubmitResponse?) {
        contactId = response?.dataWrapper?.saveSubscriptionInfoWrapper?.subscriptionInfo?.subscriptionHashId
    }

    fun setContactIdFromNominee(response: NomineeSaveResponse?) {
        contactId = response?.data?.saveSubscription?.subscriptionInfo?.subscriptionHashId
    }

}
