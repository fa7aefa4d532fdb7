package com.symelix.android.analytics;

import java.util.HashMap;

/**
 * A TrackingEvent as the shaya and wishlist trackers build it.
 */
public class AnalyticsEventData extends TrackingEvent {

    public AnalyticsEventData(AnalyticsEvent event, HashMap<String, Object> params) {
        super(event, params);
    }

    public AnalyticsEventData(String name, HashMap<String, Object> params) {
        super(name, params);
    }
}
