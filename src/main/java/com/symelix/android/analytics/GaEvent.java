package com.symelix.android.analytics;

/**
 * A Google Analytics event: the screen it happened on, the action and the label.
 */
public class GaEvent {

    private final String screenName;
    private final String action;
    private final String label;

    public GaEvent(String screenName, String action, String label) {
        this.screenName = screenName;
        this.action = action;
        this.label = label;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }
}
