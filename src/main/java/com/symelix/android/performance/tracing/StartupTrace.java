package com.symelix.android.performance.tracing;

import com.symelix.android.performance.PerformanceMonitor;

/** Ends the app's start-up trace at the first screen that the start leads to. */
public class StartupTrace {

    public static void onHomePageLaunch() {
        PerformanceMonitor.INSTANCE.stopTrace(PerformanceMonitor.APP_START_TRACE);
    }

    public static void onOnboardingLaunch() {
        PerformanceMonitor.INSTANCE.stopTrace(PerformanceMonitor.APP_START_TRACE);
    }
}
