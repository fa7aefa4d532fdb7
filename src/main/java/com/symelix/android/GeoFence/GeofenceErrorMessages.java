/*
 * Turns a geofencing status code into fixed English text for the user: each of three known codes
 * gets its own message, and every other value gets one generic message.
 */
package com.symelix.android.GeoFence;

import android.content.Context;

import com.google.android.gms.location.GeofenceStatusCodes;

/** Readable text for the error codes of the geofencing API. */
public class GeofenceErrorMessages {

    public static String getErrorString(Context context, int errorCode) {
        switch (errorCode) {
            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                return "Geofence service is not available now";
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                return "Your app has registered too many geofences";
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                return "You have provided too many PendingIntents to the addGeofences() call";
            // Any code other than the three above lands here, so the method never returns null.
            default:
                return "Unknown error: the Geofence service is not available now";
        }
    }
}
