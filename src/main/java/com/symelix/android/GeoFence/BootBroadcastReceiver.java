/*
 * Reacts to location-provider change broadcasts by keeping one Google Play services location
 * client in step with the device's location setting. When location is on and Play services is
 * usable, any previous client is disconnected and a new one with the location API is built and
 * connected. When location is off, the existing client is only disconnected. Each callback only
 * logs the outcome. The client is static, so it outlives the receiver object that built it and is
 * shared by later broadcasts.
 */
package com.symelix.android.GeoFence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.location.LocationServices;

import android.util.Log;

public class BootBroadcastReceiver extends BroadcastReceiver implements
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	/**
	 * Static so a later broadcast, handled by a new receiver instance, can still reach and
	 * disconnect the client built earlier.
	 */
	private static GoogleApiClient mGoogleApiClient;
	/**
	 * Set at the start of each onReceive; isGooglePlayAvailable reads it, so it must not run
	 * before that.
	 */
	Context contextBootReceiver;
	private static final String TAG = "BootBroadcastReceiver";

	
	// To check if the Google play services available and so to decide to build client instance
	private boolean isGooglePlayAvailable() {
		int errorCode;


		GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

		// A non-zero code still passes if the user can resolve it, for example by updating Play
		// services.
		errorCode = apiAvailability.isGooglePlayServicesAvailable(contextBootReceiver);

		// 0 means success; any other code is only acceptable if the user can resolve it
		if (errorCode != 0
				&& !apiAvailability.isUserResolvableError(errorCode)) {
			Log.v(TAG, "This device is not supported. Google play not available");
			return false;
		}

		return true;
	}

	/**
	 * To verify the current location mode
	 */
	private boolean isLocationEnabled(Context context) {
		return getLocationMode(context) != Settings.Secure.LOCATION_MODE_OFF;
	}

	/**
	 * To get the current location mode
	 */
	public int getLocationMode(Context context) {
		try {
			return Settings.Secure.getInt(context.getContentResolver(),
					Settings.Secure.LOCATION_MODE);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
			// A missing setting counts as location off, which makes isLocationEnabled return
			// false.
			return Settings.Secure.LOCATION_MODE_OFF;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		contextBootReceiver = context;

		String action = intent.getAction();
		// Every other action, including a null one, is ignored.
		if (action != null && action.equals("android.location.PROVIDERS_CHANGED")) {
			if (isLocationEnabled(contextBootReceiver)) {

				if (!isGooglePlayAvailable()) {
					Log.v(TAG, "Google Play services unavailable.");
				} else {

					// The old client is disconnected before being replaced, so at most one held
					// client stays connected.
					if (mGoogleApiClient != null) {
						mGoogleApiClient.disconnect();
					}

					// Building GoogleApiClient instance

					mGoogleApiClient = new GoogleApiClient.Builder(contextBootReceiver)
							.addConnectionCallbacks(this)
							.addOnConnectionFailedListener(this)
							.addApi(LocationServices.API)
							.build();

					// Connecting is asynchronous; the result arrives later in onConnected or
					// onConnectionFailed.
					mGoogleApiClient.connect();
				}
			} else if (mGoogleApiClient != null) {
				mGoogleApiClient.disconnect();
			}
		}
	}


	@Override
	public void onConnectionSuspended(int i) {
	}

	@Override
	public void onConnected(Bundle arg0) {
		Log.v(TAG, "Connected to GoogleApiClient");
	}

	@Override
	public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
		// A connection to Google APIs could not be established; log the reason

		if (result.hasResolution()) {
			Log.v(TAG,
					"Connection to Google Play services failed with error message " +
					result.getErrorMessage());
		} else {
			Log.v(TAG,
					"Connection to Google Play services failed with error code " +
					result.getErrorCode());
		}

	}

}
