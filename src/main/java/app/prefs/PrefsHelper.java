/*
 * Saves a single boolean or int setting; each call opens its own editor and applies it, so two
 * calls make two separate writes.
 */
package app.prefs;

import android.content.SharedPreferences;

/** One-value writes to the settings. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
