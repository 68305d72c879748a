/*
 * Reads the blocked numbers and hands them, with fromTop, to a new ManageNumbersCallback.
 */
package app.ui.listeners;

import com.bumptech.glide.AppUtils;
import cz.telvolin.phone.activities.ManageBlockedNumbersActivity;

/** Kind 0, in the background: reads the phone's blocked numbers and shows them on the screen. */
public final class BlockedNumbersLoader implements Runnable {
    public final int kind;
    public final ManageBlockedNumbersActivity activity;
    /** The list shows from its top. */
    public final boolean fromTop;

    public BlockedNumbersLoader(int kind, ManageBlockedNumbersActivity activity, boolean fromTop) {
        this.kind = kind;
        this.activity = activity;
        this.fromTop = fromTop;
    }

    @Override
    public void run() {
        // The read happens on whichever thread calls run; DeleteNumberCallback calls run directly
        // inside its own ContactConstants.execute task.
        new ManageNumbersCallback(activity, fromTop).invoke(AppUtils.Companion.getBlockedNumbers(activity));
    }
}
