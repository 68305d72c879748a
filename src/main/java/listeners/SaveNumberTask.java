/*
 * Writes a blocked number, taking the place of an edited entry when there is one, then reloads the
 * blocked list.
 */
package listeners;

import app.blocking.BlockedEntry;
import app.ui.listeners.BlockedNumbersLoader;
import com.bumptech.glide.AppUtils;
import cz.telvolin.phone.activities.ManageBlockedNumbersActivity;

/**
 * Kind 0, in the background: the number is blocked, in place of the entry that was edited if
 * any, and the list is read again.
 */
public final class SaveNumberTask implements Runnable {
    public final BlockedEntry edited;
    public final String number;
    public final ManageBlockedNumbersActivity activity;
    public final int kind;

    public SaveNumberTask(BlockedEntry edited, String number, ManageBlockedNumbersActivity activity, int kind) {
        this.edited = edited;
        this.number = number;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The old number is unblocked only when the edit changed it. Editing 123 into 456 unblocks
        // 123 and blocks 456, while saving 123 unchanged just blocks it again.
        if (edited != null && !edited.original.equals(number)) {
            AppUtils.Companion.unblockNumber(activity, edited.original);
        }
        AppUtils.Companion.blockNumber(activity, number);
        // The loader runs directly on this thread, so the reload follows the writes.
        new BlockedNumbersLoader(0, activity, false).run();
    }
}
