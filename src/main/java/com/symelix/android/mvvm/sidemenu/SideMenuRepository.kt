/*
 * Reads and writes locale settings in AppPreferences, and passes side-menu and cart-locale calls
 * to the API. Every preference access tolerates a missing AppPreferences instance.
 */
package com.symelix.android.mvvm.sidemenu

import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.models.MenuModel.MenuModel
import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel
import com.symelix.android.mvvm.util.helpers.AppPreferences

/**
 * Singleton, so every caller shares the one instance.
 */
object SideMenuRepository {

    /**
     * Returns the object itself, so SideMenuRepository.instance and SideMenuRepository refer to
     * the same object.
     */
    val instance: SideMenuRepository
        get() = this

    /**
     * Null when no AppPreferences instance exists.
     */
    fun getSavedCountry(): String? {
        val appPreferences = AppPreferences.getInstance()
        if (appPreferences != null) {
            return appPreferences.savedCountry
        }
        return null
    }

    suspend fun fetchSideMenu(cacheHeader: String?): MenuModel {
        return getApi().getSideMenu(cacheHeader)
    }

    /**
     * Finishes at once when no usable cart id exists.
     */
    suspend fun syncLocale(locale: String?) {
        val appPreferences = AppPreferences.getInstance()
        val cartId = appPreferences?.cartId
        // Only a real cart (non-empty and not "0") gets its locale updated on the server
        if (!AppUtils.isNotEmpty(cartId) || cartId.equals("0", false)) {
            return
        }
        // The locale must be non-null by this point, because locale!! throws on null.
        getApi().updateCartLocale(cartId!!, locale!!)
    }

    fun saveLocale(localeItemModel: LocaleItemModel?) {
        val appPreferences = AppPreferences.getInstance()
        // With no AppPreferences instance, none of the three values is stored, but
        // AppConstants.defaultLocale is still set below.
        appPreferences?.putString("locale", localeItemModel?.locale)
        appPreferences?.putString("country_id", localeItemModel?.countryId)
        AppConstants.defaultLocale = localeItemModel?.locale
        appPreferences?.putString("selectedCountryName", localeItemModel?.countryName)
    }
}
