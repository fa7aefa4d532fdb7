// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk, not served). There is no Freshchat
// server here: it takes the config, user and push token it is handed and counts the FAQ screens
// asked for, which it cannot show without that server.
package com.freshchat.consumer.sdk;

import android.content.Context;

public class Freshchat {
    private static Freshchat instance;
    private static int faqRequests;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    public void init(FreshchatConfig config) {
    }

    public static synchronized void resetUser(Context context) {
    }

    public void identifyUser(String externalId, String restoreId) {
    }

    public void setPushRegistrationToken(String token) {
    }

    public static synchronized void showFAQs(Context context) {
        faqRequests++;
    }

    public static synchronized int getFaqRequestCount() {
        return faqRequests;
    }
}
