/*
 * Receives geofencing broadcasts and turns each triggering geofence into a tracked event on the
 * shared TargetActClient singleton. The event name comes from the transition code: 1, 2 and 4 give
 * enter, exit and dwell, and a reported error gives one "geofence error" event instead. Before
 * pushing, each path calls init(context, false) if the client is not yet initialized, which covers
 * the case where this receiver runs before anything else has set the client up. If that init
 * throws CompanyIdNotInManifestException, the event is silently dropped. Every payload is the same
 * JSON object, holding a "-" entry plus the current geofence's "geo_id".
 */
package com.nordalia.targetact.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import org.json.JSONException;

public class GeofenceBroadcastReceiver  extends BroadcastReceiver {

    /**
     * Handles incoming Intents.
     *
     * @param context the application's context
     * @param intent  the incoming Intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent geofencingEvent =
                GeofencingEvent.fromIntent(intent);
        // One payload object is created per broadcast and reused for every geofence in the loop.
        // Each iteration overwrites "geo_id", so with geofences A then B the second push carries
        // B's id.
        org.json.JSONObject jdata = new org.json.JSONObject();

        try {
            jdata.put("-","-");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Get the transition type.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Test that the reported transition was of interest.
        if (geofenceTransition != -1) {

            // Get the geofences that were triggered. A single event can trigger multiple geofences.
            for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
                // The request id is the identifier the geofence was registered with, and it
                // becomes the event's "geo_id".
                String id = geofence.getRequestId();
                try {
                    jdata.put("geo_id", id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // When geofencingEvent.hasError() is true, one "geofence error" event is pushed and the
                // method returns. Any later geofences in the same event are not reported.
                if (geofencingEvent.hasError()) {
                    // This lazy-init pattern repeats in every branch. An uninitialized client is
                    // initialized and the event is pushed inside the try, so a failed init skips
                    // the push; an initialized client pushes directly.
                    if (!TargetActClient.getInstance().isInitialized()) {
                        try {
                            TargetActClient.getInstance().init(context, false);
                            TargetActClient.getInstance().pushEventJson("geofence error", jdata);
                        } catch (CompanyIdNotInManifestException e) {
                        }
                    }
                    else
                        TargetActClient.getInstance().pushEventJson("geofence error", jdata);
                    return;
                }

                // 1 = enter
                if (geofenceTransition == 1) {
                    if (!TargetActClient.getInstance().isInitialized()) {
                        try {
                            TargetActClient.getInstance().init(context, false);
                            TargetActClient.getInstance().pushEventJson("geofence enter", jdata);
                        } catch (CompanyIdNotInManifestException e) {
                        }
                    }

                    else
                        TargetActClient.getInstance().pushEventJson("geofence enter", jdata);

                // 2 = exit
                } else if (geofenceTransition == 2) {

                    if (!TargetActClient.getInstance().isInitialized()) {
                        try {
                            TargetActClient.getInstance().init(context, false);
                            TargetActClient.getInstance().pushEventJson("geofence exit", jdata);
                        } catch (CompanyIdNotInManifestException e) {
                        }
                    }
                    else
                        TargetActClient.getInstance().pushEventJson("geofence exit", jdata);

                // 4 = dwell
                } else if (geofenceTransition == 4) {

                    if (!TargetActClient.getInstance().isInitialized()) {
                        try {
                            TargetActClient.getInstance().init(context, false);
                            TargetActClient.getInstance().pushEventJson("geofence dwell", jdata);
                        } catch (CompanyIdNotInManifestException e) {
                        }
                    }
                    else
                        TargetActClient.getInstance().pushEventJson("geofence dwell", jdata);
                }else
                    TargetActClient.logDebug(context, "geofence-transitions", "Geofence transition error: " + geofenceTransition);
            }
        }
    }
}
