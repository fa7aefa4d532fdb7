package com.symelix.android;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A plain stand-in for Play services' fused location (the JVM host has no Play services): its last location is the
 * device's last known GPS fix, as a test sets it on Robolectric's location manager (ShadowLocationManager); and for the
 * geocoder (Geocoding), the places a test names, by position or by pincode. Registered by the test classes that need
 * them (@Config shadows, with com.google.android.gms.location instrumented).
 */
@Implements(LocationServices.class)
public class ShadowFusedLocation {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getLastLocation")) {
                        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        return Tasks.forResult(last);
                    }
                    if (method.getDeclaringClass() == Object.class) return method.getName().equals("hashCode") ? 0 : method.getName().equals("equals") ? proxy == args[0] : "fused location";
                    throw new UnsupportedOperationException(method.getName());
                });
    }

    /** The geocoder: a point within about a kilometre of a place a test named resolves to that place's address. */
    @Implements(android.location.Geocoder.class)
    public static class Geocoding {
        public static final java.util.List<android.location.Address> PLACES = new java.util.ArrayList<>();

        @Implementation
        protected java.util.List<android.location.Address> getFromLocation(double latitude, double longitude, int max) {
            java.util.List<android.location.Address> found = new java.util.ArrayList<>();
            for (android.location.Address a : PLACES) {
                if (found.size() < max && Math.abs(a.getLatitude() - latitude) < 0.01 && Math.abs(a.getLongitude() - longitude) < 0.01) found.add(a);
            }
            return found;
        }

        /** A pincode resolves to the place a test named with that postal code (the app looks a pincode up by name). */
        @Implementation
        protected java.util.List<android.location.Address> getFromLocationName(String name, int max) {
            java.util.List<android.location.Address> found = new java.util.ArrayList<>();
            for (android.location.Address a : PLACES) if (found.size() < max && name.equals(a.getPostalCode())) found.add(a);
            return found;
        }

        @org.robolectric.annotation.Resetter
        public static void reset() {
            PLACES.clear();
        }
    }
}
