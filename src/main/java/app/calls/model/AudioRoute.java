package app.calls.model;

/* routeFactory is an empty companion object R8 merged with library ones: kept as it came, out of the build
import app.shape.InstallerCallback;
*/

/**
 * Ids are bit flags: WIRED_OR_EARPIECE is 5, which is EARPIECE (1) plus WIRED_HEADSET (4).
 */
public enum AudioRoute {
    SPEAKER(8),
    EARPIECE(1),
    BLUETOOTH(2),
    WIRED_HEADSET(4),
    WIRED_OR_EARPIECE(5);
    
    /*
    public static final InstallerCallback routeFactory = new InstallerCallback(24);
    */
    public final int routeId;

    AudioRoute(int routeId) {
        this.routeId = routeId;
    }
}
