/*
 * Puts a fresh list of blocked numbers into the management screen and, when fromTop is set,
 * scrolls that list back to its first row.
 */
package app.ui.listeners;

import java.util.ArrayList;

import app.blocking.BlockedEntry;
import cz.telvolin.phone.activities.ManageBlockedNumbersActivity;

/** Kind 0, on the main thread: the blocked numbers go into the list, or the placeholder shows. */
public final class ShowBlockedListRunnable implements Runnable {
    public final ManageBlockedNumbersActivity activity;
    public final ArrayList<BlockedEntry> numbers;
    public final boolean fromTop;
    public final int kind;

    public ShowBlockedListRunnable(ManageBlockedNumbersActivity activity, ArrayList<BlockedEntry> numbers, boolean fromTop, int kind) {
        this.activity = activity;
        this.numbers = numbers;
        this.fromTop = fromTop;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.showBlockedNumbers(numbers);
        // Scrolling comes after showBlockedNumbers so that position 0 is the first row of the new
        // list, not the old one.
        if (fromTop) {
            activity.getBinding().manageBlockedNumbersList.scrollToPosition(0);
        }
    }
}
