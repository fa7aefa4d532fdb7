// Stand-in for the classes of play-services-analytics that live in its -impl artifact (not served;
// the served aar holds only AnalyticsJobService, AnalyticsReceiver and AnalyticsService):
// the entry point that hands out trackers, one per tracking id.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Map<String, Tracker> trackers = new HashMap<>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = trackers.get(trackingId);
        if (tracker == null) trackers.put(trackingId, tracker = new Tracker(trackingId));
        return tracker;
    }
}
