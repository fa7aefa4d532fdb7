/*
 * Four static entry points, each passing its arguments unchanged and in the same order to one
 * inherited AnalyticsTracker static method, so callers get that tracking under these method names.
 */
package com.symelix.android.analytics;

import android.content.Context;

import java.util.HashMap;

/**
 * AnalyticsTracker under the name the home, listing and checkout trackers call it by.
 */
public class Analytics extends AnalyticsTracker {

    public static void trackPageEvent(Context context, TrackingEvent event, String tacPrefix, String origin) {
        trackEventWithProperties(context, event, tacPrefix, origin);
    }

    public static void sendEvent(Context context, TrackingEvent event, String tacPrefix) {
        trackEventWithPrefix(context, event, tacPrefix);
    }

    /**
     * Takes an AnalyticsEvent value, where logEventByName takes the event name as a String; both
     * also pass a parameter map, a prefix and an origin.
     */
    public static void logEvent(Context context, AnalyticsEvent event, HashMap<String, Object> parameters, String prefix, String origin) {
        trackCustomEventWithSourceFromCode(context, event, parameters, prefix, origin);
    }

    public static void logEventByName(Context context, String eventName, HashMap<String, Object> parameters, String tacPrefix, String origin) {
        trackCustomEventWithSource(context, eventName, parameters, tacPrefix, origin);
    }
}
