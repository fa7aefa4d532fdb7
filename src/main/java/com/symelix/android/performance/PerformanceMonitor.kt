package com.symelix.android.performance

import android.os.SystemClock
import android.util.Log

/**
 * Times named traces, such as a screen from its start until its content has loaded, and logs each
 * duration when the trace stops. A trace without a name is the app's start-up trace.
 */
object PerformanceMonitor {

    private const val TAG = "PerformanceMonitor"
    const val APP_START_TRACE = "AppStartup"
    private val started = HashMap<String, Long>()

    @JvmField
    val instance: PerformanceMonitor = this

    @JvmOverloads
    fun startTrace(name: String? = APP_START_TRACE) {
        synchronized(started) { started[name ?: APP_START_TRACE] = SystemClock.elapsedRealtime() }
    }

    /** Returns the trace's duration in milliseconds, or -1 when it was not started. */
    @JvmOverloads
    fun stopTrace(name: String? = APP_START_TRACE): Long {
        val key = name ?: APP_START_TRACE
        val start = synchronized(started) { started.remove(key) } ?: return -1
        val duration = SystemClock.elapsedRealtime() - start
        Log.d(TAG, "$key: $duration ms")
        return duration
    }

    fun start() = startTrace()

    /** The same traces for callers that use the tracker's names. */
    object PerformanceTracker {
        @JvmStatic
        @JvmOverloads
        fun startTrace(name: String? = APP_START_TRACE) = PerformanceMonitor.startTrace(name)

        @JvmStatic
        @JvmOverloads
        fun stopTrace(name: String? = APP_START_TRACE) = PerformanceMonitor.stopTrace(name)

        @JvmStatic
        @JvmOverloads
        fun start(name: String? = APP_START_TRACE) = PerformanceMonitor.startTrace(name)

        @JvmStatic
        @JvmOverloads
        fun stop(name: String? = APP_START_TRACE) = PerformanceMonitor.stopTrace(name)
    }
}
