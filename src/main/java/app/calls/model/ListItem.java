/*
 * Base type of the list entries, whose sortKey gives DateItem a negative key and RecentCall its
 * id, and throws NoWhenBranchMatchedException for every other subclass.
 */
package app.calls.model;

import java.time.Instant;
import java.time.ZoneId;

import kotlin.NoWhenBranchMatchedException;

public abstract class ListItem {
    public final int sortKey() {
        // The day is taken in the system default zone, so one timestamp can map to different keys
        // under different zones; epoch day 19000 gives -19001.
        if (this instanceof DateItem) {
            // Negative so date items never collide with call ids
            return -((int) Instant.ofEpochMilli(((DateItem) this).timestamp).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay() + 1);
        }
        if (this instanceof RecentCall) {
            return ((RecentCall) this).id;
        }
        throw new NoWhenBranchMatchedException();
    }
}
