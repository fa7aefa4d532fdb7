package com.symelix.android.GeoFence;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

/**
 * Constants used for geofencing.
 */
public final class Constants {

    /**
     * Prefix for the extended-data key below, so the full key reads PACKAGE_NAME +
     * ".GEOFENCES_ADDED_KEY".
     */
    private static final String PACKAGE_NAME = "com.google.android.gms.location.Geofence";

    /**
     * Used to set an expiration time for a geofence. After this amount of time Location Services
     * stops tracking the geofence.
     */
    private static final long GEOFENCE_EXPIRATION_IN_HOURS = 12;

    /**
     * Geofences expire after twelve hours.
     */
    public static final long GEOFENCE_EXPIRATION_IN_MILLISECONDS =
            GEOFENCE_EXPIRATION_IN_HOURS * 60 * 60 * 1000;
    /**
     * Radius of every geofence, in meters. The expiration above works out to 12 * 60 * 60 * 1000 =
     * 43,200,000 ms.
     */
    public static final float GEOFENCE_RADIUS_IN_METERS = 50f;


    /**
     * Map of landmark names to the locations geofenced around them.
     */
    public static final HashMap<String, LatLng> BAY_AREA_LANDMARKS = new HashMap<String, LatLng>();

    static {
        // Names are the map keys. HashMap iteration order does not follow this put order.
        BAY_AREA_LANDMARKS.put("Visit Symelix KNK", new LatLng(13.060495, 80.252057));
        BAY_AREA_LANDMARKS.put("Home", new LatLng(13.003167, 80.249118));
    }

    /**
     * Used with Location Services as extended data. The value specifies whether any geofences were
     * added to the geofence store in the last geofence add/remove operation.
     */
    final static String GEOFENCES_ADDED_KEY = PACKAGE_NAME + ".GEOFENCES_ADDED_KEY";

}
