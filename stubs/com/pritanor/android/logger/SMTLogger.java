// Stand-in for the logger of the push SDK that the bundled push helper belongs to (not in this
// tree): writes to the Android log.
package com.pritanor.android.logger;

import android.util.Log;

public final class SMTLogger {
    private SMTLogger() {
    }

    public static void printStackTrace(Throwable t) {
        Log.e("SMTLogger", Log.getStackTraceString(t));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void internal(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
