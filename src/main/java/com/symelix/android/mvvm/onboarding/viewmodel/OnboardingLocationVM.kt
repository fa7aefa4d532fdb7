/*
 * Backs the onboarding location screen. It marks the saved country in a locale list, handles
 * country taps, checks pincodes and fetches onboarding details. A tap goes from
 * onLocaleItemClicked to onLocaleSelected, which tracks the change and then, on the IO dispatcher,
 * syncs the locale, refetches the side menu, saves the chosen entry and posts status codes through
 * localeViewData.statusData. Pincode checks and device-location results go out as HomeUiState
 * values on the events flow. Onboarding details go out as OnboardingDetailResult values on the
 * state flow.
 */
package com.symelix.android.mvvm.onboarding.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.home.HomeRepository
import com.symelix.android.mvvm.home.utils.HomeUiState
import com.symelix.android.mvvm.onboarding.model.OnBoardingInfo
import com.symelix.android.mvvm.onboarding.repository.OnBoardingRepository
import com.symelix.android.mvvm.onboarding.utils.OnboardingDetailResult
import com.symelix.android.mvvm.sidemenu.SideMenuRepository
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel
import com.symelix.android.mvvm.sidemenu.model.LocaleViewData
import com.symelix.android.mvvm.util.getStoredCountryCode
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.ignoreTrackingEventAlt
import com.symelix.android.mvvm.util.storeSessionValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class OnboardingLocationVM(application: Application) : BaseViewModel2(application) {
    var selectedLocale: LocaleItemModel? = null
    val localeViewData = LocaleViewData()
    private val repository: OnBoardingRepository
    private val mutableEvents: MutableSharedFlow<HomeUiState>
    val events: MutableSharedFlow<HomeUiState> get() = mutableEvents
    private val mutableState: MutableStateFlow<OnboardingDetailResult>
    val state: StateFlow<OnboardingDetailResult> get() = mutableState
    private val pincode: MutableLiveData<String>
    var selectedIndex = -1
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    var searchQuery = ""
    var pincodeBinding = ObservableField("")
    var cityBinding = ObservableField("")
    val pincodeSource: MutableLiveData<String>
        get() = pincode

    /** The flow the location page was opened from ("Login", "SignUp" or another source). */
    var sourceType = ""

    /** The pincode the device location resolves to, once a lookup has started. */
    var pincodeLiveData: LiveData<String>? = null


    init {
        repository = OnBoardingRepository()
        mutableEvents = MutableSharedFlow<HomeUiState>()
        // The state starts as Loading, so collectors see Loading before getOnBoardingDetail is
        // ever called.
        mutableState = MutableStateFlow<OnboardingDetailResult>(OnboardingDetailResult.Loading)
        pincode = MutableLiveData("")
        // The menu model must be filled before selectLocale runs, because selectLocale reads its
        // localisation list. If menuModel is null, the selection is left unchanged.
        localeViewData.menuModel?.value = AppUtils.getMenuModel(getApplication())

        selectLocale(SideMenuRepository.instance.getSavedCountry())
    }

    /**
     * Matching ignores case, and the loop does not stop early, so the last matching entry wins.
     * For example, a saved "en-in" that matches index 3 sets selectedPosition to 3. If no entry
     * matches, selectedPosition keeps its earlier value and is not reset to -1.
     */
    private fun selectLocale(locale: String?) {
        if (locale == null) {
            localeViewData.selectedPosition = -1
        } else {
            localeViewData.menuModel?.value?.localisation?.run {
                for (i in indices) {
                    if (this[i].locale.equals(locale, ignoreCase = true)) {
                        localeViewData.selectedPosition = i
                    }
                }
            }
        }
    }

    fun onLocaleSelected(adapterPosition: Int) {
        // A repeat tap on the selected row only posts SAME_LOCALE_SELECTED. It skips tracking and
        // the side-menu refetch.
        if (adapterPosition == localeViewData.selectedPosition) {
            // Ignore the same selection
            localeViewData.selectedPosition = adapterPosition
            localeViewData.statusData.value = LocaleViewData.SAME_LOCALE_SELECTED
        } else {
            localeViewData.selectedPosition =
                adapterPosition
            localeViewData.statusData.value = LocaleViewData.UPDATE_ADAPTER
            // This is read before fetchLocaleSideMenuAndUpdateCartLocale saves the new locale, so
            // both tracking calls get the country that was set before the tap.
            val oldCountryId = AppUtils.getCountryId(getApplication())

            sessionRepository.trackFlagChange(
                localeViewData.menuModel?.value?.localisation?.get(adapterPosition)?.name,
                oldCountryId,
                "Onboarding Location"
            )
            sessionRepository.trackCountrySelect(
                localeViewData.menuModel?.value?.localisation?.get(adapterPosition)?.name,
                oldCountryId,
                "Onboarding Location"
            )

            val countryLocale =
                localeViewData.menuModel?.value?.localisation?.get(adapterPosition)?.locale

            // The call starts a coroutine and returns at once. Completion is signalled later by
            // NEW_LOCALE_SET on statusData.
            fetchLocaleSideMenuAndUpdateCartLocale(countryLocale, adapterPosition)
        }
    }

    fun trackScreenView(screenId: Int) {
        // The screenId argument is not used. The event carries the stored country code and an
        // empty map.
        sessionRepository.trackInvalidPincode(getStoredCountryCode(), hashMapOf())
    }

    fun onLocaleItemClicked(isdCodesData: LocaleItemModel, adapterPosition: Int) {
        // Only the position is passed on; isdCodesData is not read.
        onLocaleSelected(adapterPosition)
    }

    fun useMyLocDataStore(locationPincode: String?) {
        ignoreTrackingEventAlt("check", "useMyLocDataStore==" + locationPincode)
        viewModelScope.launch {
            if (locationPincode != null) {
                // When locationPincode is null, pincode keeps its previous value.
                pincode.postValue(locationPincode)
            }

            // Failed is emitted in every case, whether or not a pincode was posted.
            mutableEvents.emit(HomeUiState.Failed)
        }
    }

    private fun fetchLocaleSideMenuAndUpdateCartLocale(locale: String?, adapterPosition: Int) {
        // The block runs off the main thread, which is why every LiveData update here uses
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            localeViewData.statusData.postValue(LocaleViewData.LOADING)
            SideMenuRepository.instance.syncLocale(locale)
            // The fetched menu is posted back into menuModel. If menuModel is null,
            // sideMenuResponse is null, and both saves below receive null.
            val sideMenuResponse = localeViewData.menuModel?.run {
                SideMenuRepository.instance.fetchSideMenu(locale).also { postValue(it) }
            }
            // Both saves index the fetched localisation list with the same adapterPosition as the tap.
            SideMenuRepository.instance.saveLocale(
                sideMenuResponse?.localisation?.get(adapterPosition)
            )

            sessionRepository.saveSessionData(sideMenuResponse?.localisation?.get(adapterPosition)?.countryName)
            // Observers see LOADING first, then NEW_LOCALE_SET once the saves have returned.
            localeViewData.statusData.postValue(LocaleViewData.NEW_LOCALE_SET)
        }
    }

    fun getOnBoardingDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Every call first resets to Loading. If an exception is thrown, it is
                // printed and Failure is emitted.
                mutableState.emit(OnboardingDetailResult.Loading)
                val dataResponse: Response<OnBoardingInfo> = repository.fetchOnBoardingInfo()
                // A 2xx response with a null body is also reported as Failure. In that case
                // errorBody() may be null.
                if (dataResponse.body() == null || !dataResponse.isSuccessful) {
                    mutableState.emit(OnboardingDetailResult.Failure(dataResponse.errorBody()))
                } else {
                    if (dataResponse.body() != null) {
                        mutableState.emit(OnboardingDetailResult.OnBoardingDetailResponse(dataResponse.body()))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception yields Failure(null), while an HTTP error carries the response's
                // error body.
                mutableState.emit(OnboardingDetailResult.Failure(null))
            }
        }
    }

    fun trackLocationEvent(screenId: Int) {
        // The screenId argument is not used. The event is sent with the stored country code, an
        // empty map and "SW".
        sessionRepository.trackGeolocationUse(getStoredCountryCode(), hashMapOf(), "SW")
    }

    fun getPincode(): MutableLiveData<String> {
        return pincode
    }

    fun validatePincode(data: String?) {
        viewModelScope.launch {
            // An invalid pincode emits Refreshing, and nothing is stored.
            if (!AppUtils.isValidPincode(data)) {
                mutableEvents.emit(HomeUiState.Refreshing)
            } else {
                // The pincode is stored first. The cart pincode is updated only when a preferences
                // instance exists and tahCartId is non-null. Loaded is emitted after these steps
                // whether or not the cart was updated.
                storeSessionValue(data)
                val preferences = AppPreferences.getExistingInstance()
                if (preferences != null) {
                    if (preferences.tahCartId != null) {
                        HomeRepository.instance.updateTahPincode(data)
                    }
                }
                mutableEvents.emit(HomeUiState.Loaded)
            }
        }
    }
}
