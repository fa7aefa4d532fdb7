// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk, not served). There is no Freshchat
// server here: it keeps what it is handed (config, user, push token) and counts the FAQ screens
// asked for, which it cannot show without that server.
package com.freshchat.consumer.sdk;

import android.content.Context;

public class Freshchat {
    private static Freshchat instance;
    private static int faqRequests;

    private FreshchatConfig config;
    private String externalId;
    private String restoreId;
    private String pushToken;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatConfig getConfig() {
        return config;
    }

    /** Forgets the identified user; config and push token stay. */
    public static synchronized void resetUser(Context context) {
        if (instance != null) {
            instance.externalId = null;
            instance.restoreId = null;
        }
    }

    public void identifyUser(String externalId, String restoreId) {
        this.externalId = externalId;
        this.restoreId = restoreId;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getRestoreId() {
        return restoreId;
    }

    public void setPushRegistrationToken(String token) {
        this.pushToken = token;
    }

    public String getPushRegistrationToken() {
        return pushToken;
    }

    public static synchronized void showFAQs(Context context) {
        faqRequests++;
    }

    public static synchronized int getFaqRequestCount() {
        return faqRequests;
    }
}
