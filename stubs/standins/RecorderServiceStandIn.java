// Stand-in for the call recorder service, an outside program that the auth key is handed to.
// It keeps the key it was given and tells whether it took it (a blank key is refused).
package standins;

public final class RecorderServiceStandIn {
    private static volatile String authKey;

    private RecorderServiceStandIn() {
    }

    public static boolean setAuthKey(String key) {
        if (key == null || key.isBlank()) {
            return false;
        }
        authKey = key;
        return true;
    }

    public static String getAuthKey() {
        return authKey;
    }
}
