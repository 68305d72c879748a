/*
 * Three route kinds; only HARDWARE items carry an AudioDeviceInfo in RouteItem.
 */
package app.calls;

public enum AudioRoute {
    EARPIECE,
    SPEAKER,
    HARDWARE
}
