/*
 * Checks whether the device is online through the ConnectivityManager's active network. A null
 * context, a missing service or missing capabilities all count as offline. isConnected and
 * hasNetworkConnection are other names for this same check.
 */
package com.symelix.android.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.Toast;

/** Whether the device is online. */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Only the INTERNET capability is required, not VALIDATED. A network that advertises
        // internet access but cannot actually reach it therefore still counts as online.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean hasNetworkConnection(Context context) {
        return isNetworkAvailable(context);
    }

    public static void showNoNetworkToast(Context context) {
        if (context != null) Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
