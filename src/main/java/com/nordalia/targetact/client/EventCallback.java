package com.nordalia.targetact.client;

import java.util.Map;

/**
 * Callback for tracked events.
 */
public interface EventCallback {

    /**
     * Callback invoked for an event with its key-value pairs.
     */
    public void trackEvent(String tag, Map kvs);
}
