/*
 * Keeps one static pending-call list shared process-wide; clearPending empties it under its own
 * lock, then cancels notification 9001.
 */
package app.calls;

import android.content.Context;

import java.util.ArrayList;

public abstract class MissedCallCache {

    public static final ArrayList pendingCalls = new ArrayList();

    public static void clearPending(Context context) {
        ArrayList arrayList = pendingCalls;
        synchronized (arrayList) {
            arrayList.clear();
        }
        com.bumptech.glide.f_2.getNotificationManager(context).cancel(9001);
    }
}
