/*
 * Holds geofence settings: a preferences key built from a package prefix, a 12-hour expiry, a
 * 50-meter radius, and a map of two named points filled once when the class loads.
 */
package com.symelix.android.GeoFence;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public final class GeofenceConstants {
    private static final String PACKAGE_NAME = "com.google.android.gms.location.Geofence";
    static final String GEOFENCES_ADDED_KEY = PACKAGE_NAME + ".GEOFENCES_ADDED_KEY";
    private static final long GEOFENCE_EXPIRATION_IN_HOURS = 12;

    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms; the arithmetic is done in long because the hours
     * constant is a long.
     */
    public static final long GEOFENCE_EXPIRATION_IN_MILLISECONDS =
            GEOFENCE_EXPIRATION_IN_HOURS * 60 * 60 * 1000;
    public static final float GEOFENCE_RADIUS_IN_METERS = 50;

    public static final HashMap<String, LatLng> BAY_AREA_LANDMARKS = new HashMap<>();

    static {
        BAY_AREA_LANDMARKS.put("Visit Symelix KNK", new LatLng(13.060495,80.252057));
        BAY_AREA_LANDMARKS.put("Home", new LatLng(13.003167,80.249118));
    }
}
