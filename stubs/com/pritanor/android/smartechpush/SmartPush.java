// Stand-in for the push class of the push SDK that the bundled push helper belongs to (not in
// this tree). It shows no notification: it keeps the device token and the notification options,
// and takes the push payloads it is handed.
package com.pritanor.android.smartechpush;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pritanor.android.smartechpush.notification.SMTNotificationOptions;

import java.lang.ref.WeakReference;

public class SmartPush {
    private static SmartPush instance;

    private String devicePushToken;
    private SMTNotificationOptions notificationOptions;

    private SmartPush() {
    }

    public static synchronized SmartPush getInstance(WeakReference<Context> context) {
        if (instance == null) instance = new SmartPush();
        return instance;
    }

    /** Answers whether there was a payload to handle. */
    public synchronized boolean handlePushNotification(String payload) {
        return payload != null && !payload.isEmpty();
    }

    /** Asks Firebase Messaging for the token it already holds and keeps it as the device token. */
    public void fetchAlreadyGeneratedTokenFromFCM() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            if (token != null) setDevicePushToken(token);
        });
    }

    public synchronized void setDevicePushToken(String token) {
        devicePushToken = token;
    }

    public synchronized String getDevicePushToken() {
        return devicePushToken;
    }

    public synchronized void setNotificationOptions(SMTNotificationOptions options) {
        notificationOptions = options;
    }

    public synchronized SMTNotificationOptions getNotificationOptions() {
        return notificationOptions;
    }
}
