/*
 * Seven static wrappers, each handing its arguments unchanged to one inherited AnalyticsTracker
 * method; the only logic is which method each name maps to.
 */
package com.symelix.android.analytics;

import android.content.Context;

import java.util.HashMap;

/**
 * AnalyticsTracker under the name the order and shaya trackers call it by.
 */
public class AnalyticsLogger extends AnalyticsTracker {

    public static void logEvent(Context context, TrackingEvent event, String tacPrefix) {
        trackEventWithPrefix(context, event, tacPrefix);
    }

    public static void logSectionEvent(Context context, TrackingEvent event, String tacPrefix, String origin) {
        trackEventWithProperties(context, event, tacPrefix, origin);
    }

    /**
     * The only wrapper here that goes to trackShayaEvent.
     */
    public static void logShayaEvent(Context context, TrackingEvent event, String tacPrefix) {
        trackShayaEvent(context, event, tacPrefix);
    }

    /**
     * Sends raw screen, action and label strings rather than an event object.
     */
    public static void logGaEvent(Context context, String screenName, String action, String label, String tacPrefix) {
        sendGaEventWithPrefix(context, screenName, action, label, tacPrefix);
    }

    /**
     * Takes an AnalyticsEvent value rather than a name string, so it maps to the FromCode variant.
     */
    public static void logEventParams(Context context, AnalyticsEvent event, HashMap<String, Object> parameters, String prefix, String origin) {
        trackCustomEventWithSourceFromCode(context, event, parameters, prefix, origin);
    }

    public static void logNamedEvent(Context context, String eventName, HashMap<String, Object> parameters, String tacPrefix, String origin) {
        trackCustomEventWithSource(context, eventName, parameters, tacPrefix, origin);
    }

    /**
     * Like logNamedEvent but with no origin, so it maps to trackCustomEvent instead of
     * trackCustomEventWithSource.
     */
    public static void logNamedEventWithoutPage(Context context, String eventName, HashMap<String, Object> parameters, String tacPrefix) {
        trackCustomEvent(context, eventName, parameters, tacPrefix);
    }
}
