/*
 * Adds no state; its one constructor passes the event and parameter map straight to TrackingEvent.
 */
package com.symelix.android.analytics;

import java.util.HashMap;

/**
 * A TrackingEvent sent with trackEventWithPrefix.
 */
public class EventWithPrefix extends TrackingEvent {

    public EventWithPrefix(AnalyticsEvent event, HashMap<String, Object> params) {
        super(event, params);
    }
}
