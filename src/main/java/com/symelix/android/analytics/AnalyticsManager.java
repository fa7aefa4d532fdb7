/*
 * Static wrappers that pass their arguments unchanged to inherited AnalyticsTracker methods, a
 * holder for one order id, and logAddToCart, which builds its own Bundle and hands it to
 * EventLogger. The order id is a static field, so it is null until setOrderId runs and then keeps
 * the last value passed for every caller; nothing here clears it. AnalyticsHelper.trackWishlistBuy
 * also ends up in logAddToCart.
 */
package com.symelix.android.analytics;

import android.content.Context;
import android.os.Bundle;

import com.symelix.android.mvvm.util.EventLogger;

import java.util.HashMap;

/**
 * AnalyticsTracker under the name the checkout, listing and account trackers call it by, with the
 * forms they use. It also keeps the order id of the last purchase.
 */
public class AnalyticsManager extends AnalyticsTracker {

    private static String orderId;

    public static void setOrderId(String id) {
        orderId = id;
    }

    public static String getOrderId() {
        return orderId;
    }

    public static void trackEventWithPage(Context context, TrackingEvent event, String tacPrefix, String origin) {
        trackEventWithProperties(context, event, tacPrefix, origin);
    }

    /**
     * trackListingEvent below makes the same call; the two differ only in name.
     */
    public static void trackPrefixedEvent(Context context, TrackingEvent event, String tacPrefix) {
        trackEventWithPrefix(context, event, tacPrefix);
    }

    public static void trackListingEvent(Context context, TrackingEvent event, String tacPrefix) {
        trackEventWithPrefix(context, event, tacPrefix);
    }

    public static void trackNamedEvent(Context context, AnalyticsEvent event, HashMap<String, Object> parameters, String prefix, String origin) {
        trackCustomEventWithSourceFromCode(context, event, parameters, prefix, origin);
    }

    public static void trackEventByName(Context context, String eventName, HashMap<String, Object> parameters, String tacPrefix, String origin) {
        trackCustomEventWithSource(context, eventName, parameters, tacPrefix, origin);
    }

    public static void trackGaEvent(Context context, String screenName, String action, String label, String tacPrefix) {
        sendGaEventWithPrefix(context, screenName, action, label, tacPrefix);
    }

    /** The add-to-cart event with the item's price, SKU and categories. */
    public static void logAddToCart(String price, String sku, String category, String subCategory) {
        // Each value goes in under its own key with putString, so a null argument is stored as a
        // null entry rather than dropped.
        Bundle params = new Bundle();
        params.putString("price", price);
        params.putString("item_id", sku);
        params.putString("item_category", category);
        params.putString("item_category2", subCategory);
        // The Bundle is passed as built; its four keys are the only parameters this method
        // attaches to the add_to_cart event.
        EventLogger.logEvent("add_to_cart", params);
    }
}
