/*
 * Dismisses a timer notification whose id arrives in the broadcast, via
 * TargetActClient.dismissNotification. It first initializes the client with init(context, false)
 * if needed; an init failure is logged and the dismissal still goes ahead.
 */
package com.nordalia.targetact.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TimerNotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (!TargetActClient.getInstance().isInitialized())
        {
            try {
                TargetActClient.getInstance().init(context, false);
            } catch (CompanyIdNotInManifestException e) {
                TargetActClient.logError(context, "Nordalia","CompanyIdNotInManifestException",e);
            }
        }

        // A missing extra yields id 0.
        int notificationID = intent.getIntExtra("notification_id",0);

        // Handle the dismiss notification here
        TargetActClient.getInstance().dismissNotification(context, notificationID);

    }
}
