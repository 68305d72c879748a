/*
 * Saves one int setting through apply(), which updates memory at once and writes to disk later.
 */
package app.prefs;

import android.content.SharedPreferences;

/** Writes one setting. */
public final class PreferenceWriter {
    private PreferenceWriter() {
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
