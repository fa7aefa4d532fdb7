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
    public void onTokenReceived(String s);


    /**
     * Callback invoked on reception of a link.
     */
    public void onLinkReceived(String deeplink);
}
