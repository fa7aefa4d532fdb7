// Stand-in for the classes of play-services-analytics that live in its -impl artifact (not served;
// the served aar holds only AnalyticsJobService, AnalyticsReceiver and AnalyticsService):
// a tracker. It sends nothing; it keeps each hit it is handed, with the screen name set at the time.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    Tracker(String trackingId) {
    }

    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> kept = new HashMap<>(hit);
        if (screenName != null && !kept.containsKey(HitBuilders.SCREEN_NAME)) kept.put(HitBuilders.SCREEN_NAME, screenName);
        hits.add(kept);
    }

    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<>(hits);
    }
}
