/*
 * Obtains the device's last known location through the fused location provider, after making sure
 * location settings and runtime permission are in place. checkLocationPermission and fetchLocation
 * each start a location-settings check when GPS is off; its resolution dialog returns to the
 * activity with request code 1. They then either ask the fragment for permission with request code
 * 11 or read the cached location. The LocationListener path also hands the coordinates to a
 * PincodeLocator for a pincode lookup, while LocationListener2 receives coordinates only. No fresh
 * fixes are requested, so nothing is reported when no location is cached.
 */
package com.symelix.android.Utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.mvvm.util.PincodeLocator;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public class LocationUtils {


    /**
     * Detect user Location if permission is provided, ask location permission if not provided
     */
    public static void checkLocationPermission(Activity activity,
                                               BaseFragment fragment2,
                                               LocationListener locationListener) {
        if (AppUtils.isActivityAlive(activity)) {
            Context context = activity.getWindow().getContext();

            // The GPS check does not stop the flow: one call can produce both the settings dialog
            // and the permission request or location read.
            if (!isGpsEnabled(activity)) {
                // ask to turn on GPS
                requestLocationSettings(activity);
            }

            // Permission is requested only when fine and coarse are both denied; either one alone
            // lets the read go ahead.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                AnalyticsTracker.trackEventWithPrefix(
                        context,
                        new TrackingEvent(AnalyticsEvent.SHOW_ENABLE_LOCATION_DIALOG,
                                null),
                        null
                );

                // Requested through the fragment, so the grant arrives in its
                // onRequestPermissionsResult under code 11. This method does not read a location
                // after the grant.
                fragment2.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION}, 11);

            } else {
                requestCurrentLocation(activity, locationListener);
            }


        }
    }

    /**
     * The permission flow of checkLocationPermission for a listener that wants only coordinates:
     * without permission the fragment asks for it (request code 11) and fetches once it is granted.
     */
    public static void fetchLocation(Activity activity, BaseFragment fragment, LocationListener2 listener) {
        if (!AppUtils.isActivityAlive(activity)) return;
        if (!isGpsEnabled(activity)) {
            requestLocationSettings(activity);
        }
        if (!hasLocationPermission(activity)) {
            AnalyticsTracker.trackEventWithPrefix(activity,
                    new TrackingEvent(AnalyticsEvent.SHOW_ENABLE_LOCATION_DIALOG, null), null);
            fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.ACCESS_COARSE_LOCATION}, 11);
        } else {
            fetchCurrentLocation(activity, listener);
        }
    }

    /**
     * Reports the last known location's coordinates; nothing is reported without permission or
     * without a cached location.
     */
    @SuppressLint("MissingPermission")
    public static void fetchCurrentLocation(Activity activity, LocationListener2 listener) {
        // Checked again here because this public method can be called directly, for instance after
        // a grant.
        if (!hasLocationPermission(activity)) return;
        LocationServices.getFusedLocationProviderClient(activity.getApplication())
                .getLastLocation()
                .addOnSuccessListener(location -> {
                    if (location != null) {
                        listener.onLocationFetched(location.getLatitude(), location.getLongitude());
                    }
                });
    }

    private static boolean hasLocationPermission(Activity activity) {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The prefix becomes the Location's provider name. Both coordinates are needed:
     * buildLocation("x", 12.9, null) returns null.
     */
    public static Location buildLocation(String prefix, Double latitude, Double longitude) {
        if (latitude != null && longitude != null) {
            Location target = new Location(prefix);
            target.setLatitude(latitude);
            target.setLongitude(longitude);
            return target;
        } else {
            return null;
        }
    }

    /**
     * to fetch last location
     */
    public static void fetchLastLocation(Activity activity, PincodeLocator locator,
                                         LocationListener listener) {
        // Without fine or coarse permission, nothing happens and the listener is not called. A
        // failed read is only logged.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplication(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(activity.getApplication())
                    .getLastLocation()
                    .addOnSuccessListener(location -> onLastLocationResult(locator, listener, location))
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.d("MapDemoActivity", "Error trying to get last GPS location");
                            e.printStackTrace();
                        }
                    });
        }
    }

    private static void startLocationUpdates(Activity activity, LocationListener listener) {
        // Each call creates a new PincodeLocator, which is set up with the listener and
        // application before the location read can call fetchPincodeFromLocation on it.
        PincodeLocator locator = new PincodeLocator();

        locator.setup(listener, activity.getApplication());
        fetchLastLocation(activity, locator, listener);
    }

    // Checks whether the GPS provider is enabled
    private static boolean isGpsEnabled(Activity activity) {
        // Any exception, such as a missing location service, counts as GPS off and so triggers the
        // settings check.
        try {
            return ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            // do nothing
        }
        return false;
    }

    // Handles the result of the location settings check
    private static void handleSettingsResult(Activity activity, Task<LocationSettingsResponse> task) {
        try {
            // getResult returns normally when settings are satisfied and throws ApiException
            // otherwise, so the work happens in the catch.
            LocationSettingsResponse response = task.getResult(ApiException.class);
            // All location settings are satisfied.
        } catch (ApiException exception) {
            // Only RESOLUTION_REQUIRED is acted on, by showing the system dialog with request code
            // 1, whose answer reaches the activity's onActivityResult. Other status codes, and
            // failures to show the dialog, are ignored.
            switch (exception.getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Location settings are not satisfied. But could be fixed by showing the
                    // user a dialog.
                    try {
                        // Cast to a resolvable exception.
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        resolvable.startResolutionForResult(activity, 1);
                    } catch (IntentSender.SendIntentException e) {
                        // Ignore the error.
                    } catch (ClassCastException e) {
                        // Ignore, should be an impossible error.
                    }
                    break;
            }
        }
    }

    // Request location settings, the result is handled in handleSettingsResult
    @SuppressLint("MissingPermission")
    private static void requestLocationSettings(Activity activity) {
        // The client is connected for the length of the settings check and disconnected in the
        // completion listener, whether the check succeeded or failed.
        GoogleApiClient apiClient = new GoogleApiClient.Builder(activity)
                .addApi(LocationServices.API)
                .build();
        apiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        // These values only describe the accuracy and intervals the settings check tests for; no
        // location updates are requested with them.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);

        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);

        // Marks location as required to continue, which changes how the resolution dialog is
        // presented.
        builder.setAlwaysShow(true);

        SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> task =
                settingsClient.checkLocationSettings(builder.build());
        task.addOnCompleteListener(task1 -> {
            apiClient.disconnect();
            handleSettingsResult(activity, task1);
        });
    }

    // Notify LocationListener if location found
    private static void notifyLocation(Location location, PincodeLocator locator, LocationListener listener) {
        // The listener gets the coordinates before the pincode lookup for the same point starts.
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // send location to callback
            listener.onLocationChanged(latitude, longitude);
            locator.fetchPincodeFromLocation(latitude, longitude);
        }
    }

    // Fetches the last known location and reports it to the listener
    @SuppressLint("MissingPermission")
    public static void requestCurrentLocation(Activity activity, LocationListener locationListener) {
        // Goes through startLocationUpdates, so every call builds its own PincodeLocator.
        startLocationUpdates(activity, locationListener);
    }

    private static void onLastLocationResult(PincodeLocator locator, LocationListener listener, Location location) {
        if (location != null) {
            notifyLocation(location, locator, listener);
        }
    }

    /**
     * Extends PincodeCallback so that one object receives both the coordinates and the pincode
     * that PincodeLocator resolves for them.
     */
    public interface LocationListener extends PincodeLocator.PincodeCallback {
        void onLocationChanged(double lat, double lon);
    }

    /**
     * Receives the coordinates of the device's location.
     */
    public interface LocationListener2 {
        void onLocationFetched(double lat, double lon);
    }
}
