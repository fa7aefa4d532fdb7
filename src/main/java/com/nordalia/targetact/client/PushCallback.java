package com.nordalia.targetact.client;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Callbacks for push messages, push tokens and links.
 */
public interface PushCallback {

    /**
     * Callback invoked on receiving a push message.
     */
    public void onMessageReceived(RemoteMessage remoteMessage);

    /**
     * Callback invoked on reception of a push token.
     */
    public default void onTokenReceived(String s) {
    }


    /**
     * Callback invoked on reception of a link.
     */
    public default void onLinkReceived(String deeplink) {
    }

    /**
     * Callback invoked for a "custom_action" message, with the action's args as JSON.
     */
    public void onCustomAction(String argsJson);

    /**
     * Callback invoked with the target page a push names.
     */
    public default void onTargetPage(String targetPageName) {
    }
}
