/*
 * Provides several objects whose static methods log at debug, info or error level or pass tracking
 * calls to AppUtils, so callers can keep the object name they already use. Most debug variants
 * forward to LogUtils.d, which logs a null message as an empty string.
 */
package com.symelix.android.mvvm.util

import android.util.Log

/** Debug logging under the names screens call it by. */
object LogUtils {
    /**
     * Every debug alias below ends here, so a change to debug output needs to be made only once.
     */
    @JvmStatic fun d(tag: String?, message: String?) { Log.d(tag, message.orEmpty()) }
    @JvmStatic fun log(tag: String?, message: String?) = d(tag, message)
    @JvmStatic fun debug(tag: String?, message: String?) = d(tag, message)
    @JvmStatic fun logDebug(tag: String?, message: String?) = d(tag, message)
    @JvmStatic fun printLog(tag: String?, message: String?) = d(tag, message)
    @JvmStatic fun logInfo(tag: String?, message: String?) { Log.i(tag, message.orEmpty()) }
    @JvmStatic fun logError(tag: String?, message: String?) { Log.e(tag, message.orEmpty()) }
    @JvmStatic fun ignoreTrackingEvent(tag: String?, message: String?) = AppUtils.ignoreTrackingEvent(tag, message)
    @JvmStatic fun ignoreTrackingEventAlt(tag: String?, message: String?) = AppUtils.ignoreTrackingEventAlt(tag, message)
}

object LogUtil {
    @JvmStatic fun ignoreTrackingEvent(tag: String?, message: String?) = AppUtils.ignoreTrackingEvent(tag, message)
}

object AppLogger {
    @JvmStatic fun log(tag: String?, message: String?) = LogUtils.d(tag, message)
}

object DebugLogger {
    @JvmStatic fun log(tag: String?, message: String?) = LogUtils.d(tag, message)
}

object CommonUtility {
    @JvmStatic fun ignoreTrackingEventAlt(tag: String?, message: String?) = AppUtils.ignoreTrackingEventAlt(tag, message)
}
