/*
 * Stateless singleton that reads the stored wishlist id.
 */
package com.symelix.android.mvvm.login.inapp;

import com.symelix.android.mvvm.util.helpers.AppPreferences;

public final class WishlistIdProvider {

    public static final WishlistIdProvider INSTANCE = new WishlistIdProvider();

    private WishlistIdProvider() {}

    public final String getWishlistId() {
        AppPreferences prefs = AppPreferences.getInstanceOrNull();
        // Null when no preferences instance exists yet; otherwise the wishlistId value, with "0"
        // passed as the fallback.
        return prefs != null ? prefs.getPrefStringValue("wishlistId", "0") : null;
    }
}
