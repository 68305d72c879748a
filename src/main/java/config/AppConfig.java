/*
 * A global, mutable mode switch read elsewhere; it starts at 0.
 */
package config;

/** How this build of the app behaves. Mode 1 also offers the call history import. */
public final class AppConfig {
    public static int mode = 0;

    private AppConfig() {
    }
}
