/*
 * Holds one tracking call, made up of either an AnalyticsEvent or a free-text name, together with
 * its parameter map. Each constructor sets only one of event and name, so the other getter returns
 * null.
 */
package com.symelix.android.analytics;

import java.util.HashMap;

public class TrackingEvent {

    private AnalyticsEvent event;

    private HashMap<String, Object> params;

    private String name;

    public TrackingEvent(AnalyticsEvent event, HashMap<String, Object> params) {
        this.event = event;
        this.params = params;
    }

    public TrackingEvent(String name, HashMap<String, Object> params) {
        this.name = name;
        this.params = params;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public AnalyticsEvent getEvent() {
        return event;
    }

    public String getName() {
        return name;
    }
}
