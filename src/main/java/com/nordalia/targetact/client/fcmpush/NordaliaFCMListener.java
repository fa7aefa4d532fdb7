package com.nordalia.targetact.client.fcmpush;

import android.util.Log;

import com.nordalia.targetact.client.TargetActClient;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class NordaliaFCMListener extends FirebaseMessagingService {
    public NordaliaFCMListener() {
    }

    @Override
    /**
     * Handles an incoming FCM message: targetact pushes are processed and forwarded,
     * any other message is only logged.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {
            TargetActClient targetact = TargetActClient.getInstance();
            // The client is initialized on every message because the system can start this service
            // in a process where nothing else has run yet.
            targetact.init(this, false);
            // Any exception from the client, including one thrown while handling the message, ends
            // up in the catch below. The message is logged there and not retried.
            if (targetact.isNordaliaMessage(remoteMessage)) {
                targetact.handleFcmMessage(remoteMessage);
                targetact.forwardMessage(remoteMessage);
            } else {
                // it is not targetact push, just print some logs
                Log.d("NORDALIA_FCM_LISTENER", "Received non nordalia push");
                for (String key : remoteMessage.getData().keySet()) {
                    Log.d("Bundle Debug ", key + " = \"" + remoteMessage.getData().get(key) + "\"");
                }
            }
        } catch (Exception ex) {
            Log.e("NORDALIA_FCM_LISTENER", "Unable to initialize targetact : " + ex.toString());
        }

    }

    @Override
    /**
     * Sends a refreshed FCM registration token to the backend.
     */
    public void onNewToken(String s) {
        try {
            TargetActClient targetact = TargetActClient.getInstance();
            targetact.init(this, false);
            // wait up to one second for the client before registering the token
            int i = 0;
            // The loop exits early once hasPendingWork is true. Otherwise it gives up after 10 ×
            // 100 ms = 1 s, and the token is registered either way.
            while (i < 10 && !targetact.hasPendingWork()) {
                // An interrupt here lands in the catch, so the token is then not registered.
                Thread.sleep(100);
                i++;
            }
            Log.d("NORDALIA_FCM_LISTENER", "Refreshed token: " + s);
            targetact.registerPushToken(s);
        } catch (Exception ex) {
            Log.e("NORDALIA_FCM_LISTENER", "Unable to save push registration token at the backend with exception " + ex);
        }

    }

}
