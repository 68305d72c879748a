/*
 * Saves one boolean setting through apply(), so the call returns before the value reaches disk.
 */
package app.prefs;

import android.content.SharedPreferences;

/** Writes one setting. */
public final class PrefsEditor {
    private PrefsEditor() {
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
