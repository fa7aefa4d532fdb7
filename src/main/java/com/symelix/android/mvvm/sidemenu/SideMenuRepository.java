package com.symelix.android.mvvm.sidemenu;

import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.MenuModel.MenuModel;
import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel;
import com.symelix.android.mvvm.util.helpers.AppPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.StringsKt;

/**
 * Singleton with a private constructor, so every caller goes through instance.
 */
public final class SideMenuRepository {
    private SideMenuRepository() {
    }

    public static final SideMenuRepository instance = new SideMenuRepository();

    /**
     * Returns null when the AppPreferences singleton is not available yet.
     */
    public final String getSavedCountry() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            return appPreferences.getSavedCountry();
        }
        return null;
    }

    /**
     * Coroutine bridge: returns either the MenuModel or the suspension marker, which the caller's
     * continuation resolves later.
     */
    public final Object fetchSideMenu(String cacheHeader, Continuation<? super MenuModel> continuation) {
        return ApiServicesKt.getApi().getSideMenu(cacheHeader, continuation);
    }

    /**
     * Coroutine bridge for a suspend call. It finishes at once with Unit when no usable cart id
     * exists.
     */
    public final Object syncLocale(String locale, Continuation<? super Unit> continuation) {
        AppPreferences appPreferences = AppPreferences.getInstance();
        String cartId = appPreferences != null ? appPreferences.getCartId() : null;
        // Only a real cart (non-empty and not "0") gets its locale updated on the server
        if (!AppUtils.isNotEmpty(cartId) || StringsKt.equals(cartId, "0", false)) {
            return Unit.INSTANCE;
        }
        Object cAppLocale = ApiServicesKt.getApi().updateCartLocale(cartId, locale, continuation);
        // The suspension marker has to be passed up unchanged so the caller actually suspends. Any
        // direct result is dropped and Unit is returned instead.
        if (cAppLocale == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return cAppLocale;
        }

        return Unit.INSTANCE;
    }
    /**
     * A null model writes null to all three keys and clears AppConstants.defaultLocale. The static
     * default is updated even when preferences are unavailable.
     */
    public final void saveLocale(LocaleItemModel localeItemModel) {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null)
            appPreferences.putString("locale", localeItemModel != null ? localeItemModel.getLocale() : null);
        if (appPreferences != null)
            appPreferences.putString("country_id", localeItemModel != null ? localeItemModel.getCountryId() : null);
        AppConstants.defaultLocale = localeItemModel != null ? localeItemModel.getLocale() : null;
        if (appPreferences != null)
            appPreferences.putString("selectedCountryName", localeItemModel != null ? localeItemModel.getCountryName() : null);
    }
}
