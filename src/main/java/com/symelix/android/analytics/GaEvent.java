package com.symelix.android.analytics;

/**
 * A Google Analytics event: the screen it happened on, the action and the label.
 */
public interface GaEvent {

    String getScreenName();

    String getAction();

    String getLabel();
}
