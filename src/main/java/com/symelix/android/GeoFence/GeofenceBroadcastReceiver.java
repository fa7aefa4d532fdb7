/*
 * Forwards every geofence broadcast unchanged to GeofenceTransitionsJobIntentService, which does
 * the work in the background.
 */
package com.symelix.android.GeoFence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        GeofenceTransitionsJobIntentService.enqueue(context, intent);
    }
}
