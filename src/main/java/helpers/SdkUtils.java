/*
 * Answers version checks against the running device's SDK level.
 */
package helpers;

import android.os.Build;

/** What the system's version allows. */
public final class SdkUtils {
    private SdkUtils() {
    }

    /** From Android 11 the document picker types .json and .vcf files reliably. */
    public static boolean hasReliableMimeTypes() {
        // Android 11 is API level 30 (VERSION_CODES.R).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
