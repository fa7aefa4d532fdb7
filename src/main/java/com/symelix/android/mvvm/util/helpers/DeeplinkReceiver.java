/*
 * Handles a broadcast by opening the URI in its clickDeepLinkPath extra with an ACTION_VIEW
 * intent, letting the system pick an app for it.
 */
package com.symelix.android.mvvm.util.helpers;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;

import com.symelix.android.mvvm.util.AppUtils;

public final class DeeplinkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("PVN", "==> DeeplinkReceiver deeplink received");
        // A null intent, or one with no extras, results in nothing being done.
        BaseBundle b = intent != null ? intent.getExtras() : null;
        if (b != null) {
                if(b.containsKey("clickDeepLinkPath")) {
                    String deeplink = b.getString("clickDeepLinkPath");
                    // A null or empty path is ignored without any log entry.
                    if(!(deeplink==null || deeplink.length()==0)){
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                        AppUtils.ignoreTrackingEventAlt("PVN", "===> Deeplink " + deeplink);
                        // The receiver's context is not an Activity, and starting an activity from
                        // such a context without FLAG_ACTIVITY_NEW_TASK throws.
                        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            if (context != null)
                                context.startActivity(browserIntent);
                        } catch (ActivityNotFoundException e) {
                            // no installed app handles this link
                        }
                    }

                } else {
                    Log.v("Activity", "Does not have deeplink path.");
                }
        }
    }
}
