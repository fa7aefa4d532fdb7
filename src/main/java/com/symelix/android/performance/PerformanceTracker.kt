/*
 * Gives Kotlin callers the nested tracker object under a top-level name.
 */
package com.symelix.android.performance

typealias PerformanceTracker = PerformanceMonitor.PerformanceTracker
