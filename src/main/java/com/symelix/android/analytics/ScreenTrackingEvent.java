/*
 * Holds one screen name, fixed at construction and read back unchanged; it does not extend
 * TrackingEvent.
 */
package com.symelix.android.analytics;

/**
 * A Google Analytics screen view.
 */
public class ScreenTrackingEvent {

    private final String screenName;

    public ScreenTrackingEvent(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }
}
