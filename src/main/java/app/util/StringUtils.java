/*
 * Holds a null-safe emptiness check, in which a null string counts as empty.
 */
package app.util;

/** Text tests of the call screen. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Null or empty. */
    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }
}
