/*
 * Turns a latitude and longitude into a postal code with the platform Geocoder, reports it to a
 * callback and saves it. setup must run first, because it supplies the Application used by the
 * Geocoder and by the save, and the callback that receives the result. Each setup call also
 * returns a new MutableLiveData. fetchPincodeFromLocation records whether a pincode was already
 * stored, looks up one address, and acts only when that address's postal code passes
 * CommonUtils.isValidPincode.
 */
package com.symelix.android.mvvm.util;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.symelix.android.Utils.CommonUtils;
import com.symelix.android.mvvm.util.helpers.AppPreferences;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class PincodeLocator {
    androidx.lifecycle.MutableLiveData<String> pincodeLiveData;
    Application application;
    Context context;

    PincodeCallback callback;
    private double latitude = 0;
    private double longitude = 0;
    String pincode = null;

    public void fetchPincodeFromLocation(double lat, double lon) {
        try {
            // An empty stored pincode marks a first submission, and any other value, null
            // included, marks an update. The status is written before the lookup, so it is set
            // even when no pincode is found.
            if ("".equals(AppPreferences.getExistingInstance().getPincode())) {
                AppPreferences.getExistingInstance().setPincodeStatus("Pincode Submit");
            } else {
                AppPreferences.getExistingInstance().setPincodeStatus("Pincode Updated");
            }
            AppUtils.ignoreTrackingEventAlt("check", "fetchpincode  lat lon ===" + lat + " " + lon);
            Geocoder gcd = new Geocoder(application, Locale.getDefault());
            // Asks for at most one address. This Geocoder call blocks while it resolves, so
            // callers should keep it off the main thread.
            List<Address> addresses = gcd.getFromLocation(lat, lon, 1);
            AppUtils.ignoreTrackingEventAlt("check", "fetchpincode addresses ===" + addresses);
            if (addresses != null && addresses.size() > 0 && CommonUtils.isValidPincode(addresses.get(0).getPostalCode())) {
                pincode = addresses.get(0).getPostalCode();
                AppUtils.ignoreTrackingEventAlt("check", "fetchpincode pincode ===" + pincode);
                // The callback runs before CommonUtils.savePincode, so an exception in the
                // callback skips the save and lands in a catch below.
                callback.onPincodeFound(pincode);
                CommonUtils.savePincode(context, pincode);
            }
            AppUtils.ignoreTrackingEventAlt("check", "fetchpincode outside if ===" + addresses);

        } catch (IOException e) {
            AppUtils.ignoreTrackingEventAlt("check", "catch IO" + e);
            CommonUtils.logException(e);
        } catch (Exception e) {
            CommonUtils.logException(e);
            AppUtils.ignoreTrackingEventAlt("check", "catch exe" + e);
        }
    }

    public androidx.lifecycle.MutableLiveData<String> setup(PincodeCallback listener, Application application) {
        pincodeLiveData = new androidx.lifecycle.MutableLiveData<>();
        callback = listener;
        this.application = application;
        this.context = application;
        return pincodeLiveData;
    }

    public interface PincodeCallback {
        void onPincodeFound(String pincode);
    }
}
