/*
 * Holds the pincode bottom sheet's state, building analytics maps for widget events and validating
 * or storing pincodes. Callers set optional extra params before sendWidgetEvent so that they get
 * merged in. Both pincode methods store the value, sync it to the repository when a cart id
 * exists, and then emit a state through the StateFlow.
 */
package com.symelix.android.mvvm.home.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.CommonUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.home.HomeRepository
import com.symelix.android.mvvm.home.utils.HomeUiState
import com.symelix.android.mvvm.home.utils.googleutil.PincodeFetcher
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PincodeBottomSheetViewModel  (application: Application): BaseViewModel2(application) {
    /**
     * Nullable and never assigned in this class.
     */
    var pincodeLiveData : MutableLiveData<String>? = null
    /**
     * Starts at Empty. A StateFlow does not notify collectors when a new value equals the current
     * one, so two invalid pincodes in a row produce only one Idle.
     */
    private val mutableStateFlow = MutableStateFlow<HomeUiState>(HomeUiState.Empty)
    private val pincodeStateFlow: StateFlow<HomeUiState> = mutableStateFlow
    fun getPincodeState(): StateFlow<HomeUiState> {
        return pincodeStateFlow
    }

    /**
     * Set to true by any setAnalyticsParams call, even one with null, so sendWidgetEvent also
     * checks extraParams before merging.
     */
    private var hasExtraParams = false
    private var extraParams: HashMap<String, Any>? = null

    var googleLocationHelper: PincodeFetcher? = null
    var longitude: Double = 0.0
    var latitude: Double = 0.0

    /**
     * Builds a new map on each call. For example, a registered user with a stored pincode at
     * position 3 gets login "Register User", UserEmail, UserNumber, "Pincode Available" "Yes" and
     * "Widget Position" 3.
     */
    private fun buildAnalyticsMap(widgetPosition: Int): HashMap<String, Any?> {
        val hashMap: HashMap<String, Any?> = HashMap()
        hashMap["login"] =
            if (HomeRepository.instance.isGuest()) "Guest" else "Register User"
        hashMap["Currency"] = AppUtils.getCurrency(getApplication())
        hashMap["Flag Type"] = AppUtils.getSelectedCountryName(getApplication())
        hashMap["Platform"] = "Android"
        hashMap["Device Type"] = AppUtils.getDeviceType(getApplication())
        if (!HomeRepository.instance.isGuest()) {
            hashMap["UserEmail"] = AppPreferences.getInstance()?.profileEmail
            hashMap["UserNumber"] = AppPreferences.getInstance()?.profilePhone
        }
        // Writes UserNumber whenever a pincode is stored, so a guest with a pincode also gets this
        // key, possibly with a null value.
        if (AppUtils.isNotBlank(AppPreferences.getInstance()?.pincodeOrNull)) {
            hashMap["UserNumber"] = AppPreferences.getInstance()?.profilePhone
        }
        hashMap["Pincode Available"] = if (AppUtils.isNotBlank(AppPreferences.getInstance()?.pincodeOrNull)) "Yes" else "No"
        hashMap["Widget Position"] = widgetPosition
        return hashMap
    }

    fun sendWidgetEvent(widgetPosition: Int) {
        val hashMap = buildAnalyticsMap(widgetPosition)
        if (hasExtraParams && extraParams != null) {
            // putAll runs after the base keys are built, so an extra param with the same name
            // replaces the built value.
            hashMap.putAll(extraParams!!)
        }
        sessionRepository.trackGeolocationUse(AppUtils.getStoredCountryCode(), hashMap, "LP")
    }

    fun setAnalyticsParams(params: HashMap<String, Any>?) {
        hasExtraParams = true
        extraParams = params
    }

    fun trackWidgetImpression(widgetPosition: Int) {
        // Extra params are not merged here or in trackWidgetAction, only in sendWidgetEvent.
        sessionRepository.trackSearchPincodePopup(AppUtils.getStoredCountryCode(), buildAnalyticsMap(widgetPosition))
    }

    fun trackWidgetAction(widgetPosition: Int) {
        sessionRepository.trackInvalidPincode(AppUtils.getStoredCountryCode(), buildAnalyticsMap(widgetPosition))
    }

    /**
     * Stores the pincode from use-my-location and syncs it when a cart exists
     */

    fun useMyLocDataStore(pincode: String?){
        AppUtils.ignoreTrackingEventAlt("check","useMyLocDataStore==${pincode}")
        viewModelScope.launch {
            AppUtils.storeSessionValue(pincode)
            // The local store always runs first; the repository sync runs only when a cart id is
            // stored.
            if (AppPreferences.getInstance()?.tahCartId != null) {
                HomeRepository.instance.updateTahPincode(pincode)
            }
            mutableStateFlow.emit(HomeUiState.Failed)
        }
    }

    /**
     * Validates the pincode; a valid one is stored and synced when a cart exists
     */
    fun validatePincode(pincode: String?){
        viewModelScope.launch {
            // An invalid pincode stores nothing and emits Idle.
            if (CommonUtils.isValidPincode(pincode)) {
                AppUtils.storeSessionValue(pincode)
                if (AppPreferences.getInstance()?.tahCartId != null) {
                    HomeRepository.instance.updateTahPincode(pincode)
                }
                mutableStateFlow.emit(HomeUiState.Loaded)
            } else{
                mutableStateFlow.emit(HomeUiState.Idle)
            }
        }
    }











}
