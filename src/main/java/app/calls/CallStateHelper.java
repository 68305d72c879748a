/*
 * Hides the API-level split in reading a call's state and wraps the capability test, so callers
 * use one static method for each.
 */
package app.calls;

import android.os.Build;
import android.telecom.Call;

/** The state of a call: from API 31 the details carry it, before that the call itself. */
public final class CallStateHelper {
    private CallStateHelper() {
    }

    public static int getState(Call call) {
        return Build.VERSION.SDK_INT >= 31 ? call.getDetails().getState() : call.getState();
    }

    /** The call has this Call.Details capability. */
    public static boolean hasCapability(Call call, int capability) {
        return call.getDetails().can(capability);
    }
}
