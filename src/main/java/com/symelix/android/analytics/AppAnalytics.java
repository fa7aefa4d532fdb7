package com.symelix.android.analytics;

/**
 * AnalyticsTracker under the name the gift card pages call it by.
 */
public class AppAnalytics extends AnalyticsTracker {
}
