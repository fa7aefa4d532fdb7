package com.symelix.android.mvvm.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the link a nudge push carries, as DeeplinkReceiver does for other pushes.
 */
public final class NudgeHandler {

    private NudgeHandler() {
    }

    /** Starts ACTION_VIEW for the push's "clickDeepLinkPath" (or "deeplink"); does nothing without one. */
    public static void handleNudge(Activity activity, Intent intent) {
        if (activity == null || intent == null) return;
        String link = intent.getStringExtra("clickDeepLinkPath");
        if (TextUtils.isEmpty(link)) link = intent.getStringExtra("deeplink");
        if (TextUtils.isEmpty(link)) return;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            // no installed app handles this link
        }
    }
}
