/*
 * Reads the push poller's settings from the app's manifest meta-data, writes to android.util.Log
 * and performs one blocking HTTP GET that returns the body as text. getConfigInt and isEnabled
 * both build on getConfigString, so a missing key, missing meta-data or an unknown package reads
 * as null and falls back to the default or to enabled.
 */
package com.nordalia.targetact.client.pushamplify;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Settings, logging and the one HTTP GET of the push poller. Settings are the manifest meta-data
 * named by the key.
 */
public final class PushAmplifyUtil {

    private PushAmplifyUtil() {
    }

    /**
     * Meta-data values may be stored as numbers or booleans; String.valueOf turns each into its
     * text, so a boolean false reads as "false" and an integer 15 as "15".
     */
    public static String getConfigString(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Whitespace is trimmed before parsing, so " 15 " gives 15; an absent key or text such as
     * "abc" gives defaultValue.
     */
    public static int getConfigInt(Context context, String key, int defaultValue) {
        String value = getConfigString(context, key);
        try {
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Polling is on unless the manifest sets PUSHAMPLIFY_ENABLED to false. */
    public static boolean isEnabled(Context context) {
        // A missing key gives null, which equalsIgnoreCase treats as unequal, so polling stays on;
        // "FALSE" or a boolean false turns it off.
        return !"false".equalsIgnoreCase(getConfigString(context, "PUSHAMPLIFY_ENABLED"));
    }

    /** The body of a GET to the URL; an HTTP error status throws. */
    public static String httpGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Each phase times out after 30 seconds; the call blocks throughout, so it has to run
            // off the main thread.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            // getResponseCode sends the request; any status outside 200 to 299 throws before the
            // body is read.
            if (code < 200 || code >= 300) throw new IOException("HTTP " + code + " for GET");
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                // Lines are rejoined with '\n', so CRLF endings become LF and a non-empty body
                // always ends with a newline.
                for (String line; (line = reader.readLine()) != null; ) body.append(line).append('\n');
            }
            return body.toString();
        } finally {
            // Runs on the error path too, so the connection is released whether the status check
            // or the read throws.
            connection.disconnect();
        }
    }

    public static void log(Context context, String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(Context context, String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
