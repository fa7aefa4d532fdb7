/*
 * Static wrappers that map the names their callers use onto inherited AppUtils helpers for
 * preferences, the user's email, analytics traits, fragment replacement and the network prompt.
 * Most pass their arguments straight through. savePincode, replaceFragment and showNetworkPrompt
 * first check a value and then choose which call to make.
 */
package com.symelix.android.Utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.models.CLTraits;

/**
 * The older name of the shared helpers: everything of AppUtils, plus the preference and trait
 * helpers that only callers of this name use.
 */
public class CommonUtils extends AppUtils {

    public static String getPrefString(Context context, String key, String defValue) {
        return getStoredPref(context, key, defValue);
    }

    public static void saveStringPreference(Context context, String key, String value) {
        saveStringPref(context, key, value);
    }

    public static boolean getBooleanPreference(Context context, String key) {
        return getPrefBoolean(context, key);
    }

    public static void saveBooleanPreference(Context context, String key, boolean value) {
        saveBooleanPref(context, key, value);
    }

    /**
     * Reads the stored int under the key cartItemCount and passes 0 as the default value.
     */
    public static int getCartCount(Context context) {
        return getPrefInt(context, "cartItemCount", 0);
    }

    public static String getFlagType(Context context) {
        return getCountryId(context);
    }

    /** True when the search page is configured to open as a web page instead of the native screen. */
    public static boolean isWebView(Context context) {
        return getPrefBoolean(context, "searchWebView");
    }

    /**
     * An invalid pincode is dropped without notice, so whatever pincode was stored before stays.
     * Validity is decided by AppUtils.isValidPincode.
     */
    public static void savePincode(Context context, String pincode) {
        if (isValidPincode(pincode)) saveStringPref(context, "pincode", pincode);
    }

    public static void saveUserEmail(Context context, String email) {
        saveEmail(context, email);
    }

    public static void saveTraits(Context context, CLTraits traits) {
        identifyAnalyticsUser(context, traits);
    }

    public static void saveApiTraits(Context context, ApiTraits traits) {
        updateUserProfile(context, traits);
    }

    /**
     * addToBackStack picks the helper: true goes to replaceFragmentWithTransition and false to
     * replaceFragmentNoBack. Both receive the same container, animations and tag.
     */
    public static void replaceFragment(Activity activity, int containerId, Fragment fragment, int enter, int exit,
                                       int popEnter, int popExit, String tag, boolean addToBackStack) {
        if (addToBackStack) replaceFragmentWithTransition(activity, containerId, fragment, enter, exit, popEnter, popExit, tag);
        else replaceFragmentNoBack(activity, containerId, fragment, enter, exit, popEnter, popExit, tag);
    }

    /**
     * Only an Activity can show the prompt. Any other context, such as an application context,
     * gets a short toast instead, and this branch never hands the listener on.
     */
    public static void showNetworkPrompt(Context context, RefreshListener listener) {
        if (context instanceof Activity) showNetworkPrompt((Activity) context, listener);
        else showShortToast("Please check your network connection", context);
    }
}
