// Stand-in for the preference store of the push SDK that the bundled push helper belongs to (not
// in this tree): one SharedPreferences file per name.
package com.pritanor.android.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private SharedPreferences file named by the caller, or "smt_preferences" when the name
 * is null; getters without a default give "", 0 or false, and each setter saves through apply.
 */
public class SMTPreferenceHelper {
    private final SharedPreferences prefs;

    private SMTPreferenceHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SMTPreferenceHelper getAppPreferenceInstance(Context context, String name) {
        return new SMTPreferenceHelper(context.getSharedPreferences(name != null ? name : "smt_preferences", Context.MODE_PRIVATE));
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void setLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
