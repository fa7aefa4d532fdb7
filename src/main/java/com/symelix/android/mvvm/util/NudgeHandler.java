package com.symelix.android.mvvm.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.symelix.android.Utils.AppUtils;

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
        AppUtils.openUrl(activity, link);
    }
}
