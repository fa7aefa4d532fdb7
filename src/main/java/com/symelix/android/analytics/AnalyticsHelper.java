/*
 * Static wrappers that pass their arguments unchanged to inherited AnalyticsTracker methods, plus
 * a holder for one e-mail string. The e-mail sits in a static field, so it is shared by all
 * callers and is null until setUserEmail runs. trackWishlistBuy is the one wrapper that goes to
 * AnalyticsManager.logAddToCart instead of a tracker method.
 */
package com.symelix.android.analytics;

import android.content.Context;

import java.util.HashMap;

/**
 * AnalyticsTracker under the name the product, payment and login trackers call it by. It keeps the
 * e-mail it is given for the user.
 */
public class AnalyticsHelper extends AnalyticsTracker {

    private static String userEmail;

    public static void setUserEmail(String email) {
        userEmail = email;
    }

    public static String getUserEmail() {
        return userEmail;
    }

    public static void trackScreenEvent(Context context, TrackingEvent event, String tacPrefix) {
        trackEventWithPrefix(context, event, tacPrefix);
    }

    /**
     * Same name as the three-argument form; passing an origin routes to trackEventWithProperties
     * rather than trackEventWithPrefix.
     */
    public static void trackScreenEvent(Context context, TrackingEvent event, String tacPrefix, String origin) {
        trackEventWithProperties(context, event, tacPrefix, origin);
    }

    public static void trackCategoryEvent(Context context, TrackingEvent event, String tacPrefix) {
        trackEventWithPrefix(context, event, tacPrefix);
    }

    public static void trackEventWithScreen(Context context, TrackingEvent event, String tacPrefix, String origin) {
        trackEventWithProperties(context, event, tacPrefix, origin);
    }

    public static void trackEventWithMap(Context context, AnalyticsEvent event, HashMap<String, Object> parameters, String prefix, String origin) {
        trackCustomEventWithSourceFromCode(context, event, parameters, prefix, origin);
    }

    /**
     * Makes the same call with the same arguments as trackEventWithMap above.
     */
    public static void trackScreenEventWithAttributes(Context context, AnalyticsEvent event, HashMap<String, Object> parameters, String prefix, String origin) {
        trackCustomEventWithSourceFromCode(context, event, parameters, prefix, origin);
    }

    public static void trackEventWithAttributes(Context context, AnalyticsEvent event, HashMap<String, Object> parameters, String prefix) {
        trackCustomEventFromCode(context, event, parameters, prefix);
    }

    public static void trackCategoryActionEvent(Context context, String screenName, String action, String label, String tacPrefix) {
        sendGaEventWithPrefix(context, screenName, action, label, tacPrefix);
    }

    /**
     * Takes no Context; the price, SKU and categories go straight into the add_to_cart event that
     * AnalyticsManager.logAddToCart builds.
     */
    public static void trackWishlistBuy(String price, String sku, String category, String subCategory) {
        AnalyticsManager.logAddToCart(price, sku, category, subCategory);
    }
}
