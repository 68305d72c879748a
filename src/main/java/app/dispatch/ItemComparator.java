/*
 * Orders recent calls by their start timestamp, earliest first.
 */
package app.dispatch;

import java.util.Comparator;

import app.calls.model.RecentCall;

/** Kind 12: calls oldest first, as they are imported into the call log. */
public final class ItemComparator implements Comparator<RecentCall> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(RecentCall first, RecentCall second) {
        // Long.compare is used rather than subtraction, so far-apart timestamps can't overflow an
        // int result.
        return Long.compare(first.startTs, second.startTs);
    }
}
