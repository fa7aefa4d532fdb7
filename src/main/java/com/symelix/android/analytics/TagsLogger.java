package com.symelix.android.analytics;

/**
 * AnalyticsTracker under the name the shaya product page calls it by.
 */
public class TagsLogger extends AnalyticsTracker {
}
