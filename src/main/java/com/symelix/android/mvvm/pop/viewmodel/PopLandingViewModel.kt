/*
 * Drives the landing screen through an integer state on stateLiveData and keeps the page content
 * in landingPageLiveData for the text getters. resolveStartState picks the error or landing state
 * from backPressed, the login status and whether the first load has happened. The two selection
 * methods store the enrollment type, send an analytics event and move to the online or store
 * state. resetState returns to the initial state.
 */
package com.symelix.android.mvvm.pop.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.pop.model.CLPopLandingPageModel
import com.symelix.android.mvvm.util.repos.AnalyticsTracker
import com.symelix.android.mvvm.util.repos.SymelixRepository

/**
 * VIEW MODEL ------FOR POP LANDING-----
 */
class PopLandingViewModel(application: Application) : BaseViewModel2(application) {

    companion object {
        private const val STATE_INITIAL = 0
        private const val STATE_LANDING = 1
        private const val STATE_ERROR = 2
        private const val STATE_ONLINE = 3
        private const val STATE_STORE = 4
        const val VISIBILITY_GONE = 8

        /**
         * Public read-only views of the private state codes 0 to 4 so observers can compare
         * against them; VISIBILITY_GONE holds 8, the value of View.GONE.
         */
        val stateInitial: Int get() = STATE_INITIAL
        val stateLanding: Int get() = STATE_LANDING
        val stateError: Int get() = STATE_ERROR
        val stateOnline: Int get() = STATE_ONLINE
        val stateStore: Int get() = STATE_STORE
    }

    var backPressed: Boolean = false
    val stateLiveData = MutableLiveData<Int>()
    val landingPageLiveData = MutableLiveData<CLPopLandingPageModel>()

    private val enrollmentRepository: AnalyticsTracker = AnalyticsTracker.getInstance(application)!!
    private var initialLoad = true

    private val preferenceRepository: SymelixRepository = SymelixRepository.getInstance(application)!!


    /**
     * backPressed is always cleared at the end, so a back press affects only the next call.
     * Example: backPressed true and isLoginStatusZero false posts STATE_ERROR; backPressed true
     * and isLoginStatusZero true posts nothing; backPressed false on the first call posts
     * STATE_LANDING and clears initialLoad, so later plain calls change nothing.
     */
    fun resolveStartState() {
        if (backPressed && !AppUtils.isLoginStatusZero()) {
            stateLiveData.value = STATE_ERROR
        } else if (initialLoad && !backPressed) { //resolve startup state only on initial load
            stateLiveData.value = STATE_LANDING
            initialLoad = false
        }
        backPressed = false
    }


    /**
     * postValue delivers on the main thread after this call returns, so observers get STATE_ONLINE
     * only after the preference write and tracking have run.
     */
    fun selectOnlineEnrollment() {
        preferenceRepository.storeCredentials("enrollType", "Online")
        enrollmentRepository.trackEnrolOnline()
        stateLiveData.postValue(STATE_ONLINE)
    }

    fun selectStoreEnrollment() {
        preferenceRepository.storeCredentials("enrollType", "Store")
        enrollmentRepository.trackEnrolAtStore()
        stateLiveData.postValue(STATE_STORE)
    }


    /**
     * Each getter reads the enrollmentPageModel field named in its body, e.g. getPageTitle reads
     * detailedContent and getPageButtonText reads pageTitle; all return null until
     * landingPageLiveData has a value.
     */
    fun getPageTitle(): String? = landingPageLiveData.value?.enrollmentPageModel?.detailedContent
    fun getPageSubtitle(): String? = landingPageLiveData.value?.enrollmentPageModel?.headerText
    fun getPageDescription(): String? = landingPageLiveData.value?.enrollmentPageModel?.onlineBtnText
    fun getPageButtonText(): String? = landingPageLiveData.value?.enrollmentPageModel?.pageTitle
    fun getPageFooter(): String? = landingPageLiveData.value?.enrollmentPageModel?.seperatorText
    fun getPageNote(): String? = landingPageLiveData.value?.enrollmentPageModel?.storeBtnText

    fun resetState() {
        stateLiveData.value = STATE_INITIAL
    }
}
