/*
 * Backs a locale picker through one LocaleViewData holding the menu LiveData, the selected row
 * index and a status LiveData. restoreState runs first: it loads the stored menu, marks the row
 * matching the saved country and reads the popup flag. Choosing a new row records analytics, then
 * refetches the side menu in the background and saves the chosen entry. The remaining getters read
 * the current menu for a list.
 */
package com.symelix.android.mvvm.sidemenu.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.models.MenuModel.MenuModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.sidemenu.SideMenuRepository
import com.symelix.android.mvvm.sidemenu.model.LocaleViewData
import kotlinx.coroutines.launch

class LocaleSelectionViewModel(application: Application) :
    BaseViewModel2(application) {

    private var localeViewData = LocaleViewData()
    /**
     * Set only in restoreState; when true, onLocaleSelected tracks just the flag change and skips
     * the country-select event.
     */
    private var fromChangeCountryPopUp = false

    /**
     * Compares locale codes ignoring case, so a saved "en" selects a row with "EN". The loop does
     * not stop at a hit, so the last matching row wins. A null name sets -1, while a missing list,
     * or a name with no match, leaves the old position unchanged.
     */
    private fun selectIndexByName(name: String?) {
        if (name == null) {
            localeViewData.selectedPosition = -1
            return
        }

        val list = localeViewData.menuModel?.value?.localisation ?: return

        for (i in list.indices) {
            val locale = list[i]

            if (
                locale.locale.equals(name, true)
            ) {
                localeViewData.selectedPosition = i
            }
        }
    }

    fun restoreState(bundle: Bundle?) {
        // Assigns only when the menuModel LiveData exists; otherwise the lookup below returns
        // early.
        localeViewData.menuModel?.value =
            AppUtils.getMenuModel(getApplication())

        selectIndexByName(
            SideMenuRepository.getSavedCountry()
        )

        bundle?.let {
            fromChangeCountryPopUp =
                it.getBoolean("isFromChangeCountryPopUp")
        }
    }

    fun onLocaleSelected(
        position: Int,
        pageName: String,
    ) {
        // Re-tapping the selected row only reports the same-locale status and starts no network
        // work.
        if (position == localeViewData.selectedPosition) {
            localeViewData.selectedPosition = position
            localeViewData.statusData.value =
                LocaleViewData.getSameLocaleSelected()
        }

        else {
            localeViewData.selectedPosition = position
            localeViewData.statusData.value =
                LocaleViewData.getUpdateAdapter()

            val deliveryCountryId =
                AppUtils.getCountryId(getApplication())

            // position must lie inside the localisation list, because get throws for an
            // out-of-range index even inside this safe-call chain.
            val selectedCountry =
                localeViewData.menuModel?.value
                    ?.localisation?.get(position)?.name

            // Both branches track the flag change; only a picker not opened from the popup also
            // tracks a country selection.
            if (fromChangeCountryPopUp) {
                sessionRepository
                    .trackFlagChange(
                        selectedCountry,
                        deliveryCountryId,
                        pageName
                    )
            } else {
                sessionRepository
                    .trackFlagChange(
                        selectedCountry,
                        deliveryCountryId,
                        pageName
                    )

                sessionRepository
                    .trackCountrySelect(
                        selectedCountry,
                        deliveryCountryId,
                        pageName
                    )
            }

            val cartLocale =
                localeViewData.menuModel?.value
                    ?.localisation?.get(position)?.locale

            fetchAndUpdateCartLocale(cartLocale, position)
        }
    }

    fun getLocaleName(position: Int): String? {
        return localeViewData.menuModel?.value
            ?.localisation
            ?.takeIf { it.size > position }
            ?.get(position)
            ?.name
    }

    /**
     * Runs on ioContext, so status goes out through postValue, with loading first and NewLocaleSet
     * last. The locale is synced before the side menu is refetched with it, and the fetched menu
     * replaces the observed one. The saved locale entry and session country name come from the
     * fetched list at the tapped position, so both are null when menuModel is null.
     */
    private fun fetchAndUpdateCartLocale(
        cartLocale: String?,
        position: Int,
    ) {
        viewModelScope.launch(ioContext) {

            localeViewData.statusData.postValue(
                LocaleViewData.getLoading()
            )

            SideMenuRepository
                .syncLocale(cartLocale)

            val fetchedMenu = localeViewData.menuModel?.let { liveData ->
                SideMenuRepository
                    .fetchSideMenu(cartLocale)
                    .also { liveData.postValue(it) }
            }

            SideMenuRepository
                .saveLocale(
                    fetchedMenu
                        ?.localisation
                        ?.get(position)
                )

            sessionRepository.saveSessionData(
                fetchedMenu
                    ?.localisation?.get(position)
                    ?.countryName
            )

            localeViewData.statusData.postValue(
                LocaleViewData.getNewLocaleSet()
            )
        }
    }

    fun getMenuLiveData(): MutableLiveData<MenuModel>? {
        return localeViewData.menuModel
    }

    fun isSelected(position: Int): Boolean {
        return localeViewData.selectedPosition == position
    }

    fun getLocaleCodeAt(position: Int): String? {
        return localeViewData.menuModel?.value
            ?.localisation?.get(position)?.flag
    }

    fun getLocaleCount(): Int {
        return localeViewData.menuModel?.value
            ?.localisation?.size ?: 0
    }

    fun getLocaleViewData(): LocaleViewData {
        return localeViewData
    }

}
