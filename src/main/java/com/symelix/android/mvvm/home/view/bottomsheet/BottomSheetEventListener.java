/*
 * Callbacks for a bottom sheet's primary and secondary actions, and for reporting an analytics
 * event together with its property map.
 */
package com.symelix.android.mvvm.home.view.bottomsheet;

import com.symelix.android.analytics.AnalyticsEvent;

import java.util.HashMap;

public interface BottomSheetEventListener {
    void onPrimaryAction();
    void onSecondaryAction();
    void onEventTracked(AnalyticsEvent event, HashMap<String, Object> properties);
}
