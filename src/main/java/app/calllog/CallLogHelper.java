/*
 * Holds a context together with the system call log's content URI, for code that queries or writes
 * that provider.
 */
package app.calllog;

import android.content.Context;
import android.net.Uri;
import android.provider.CallLog;

/** The phone's call log, which imported calls go into. */
public final class CallLogHelper {
    public final Context context;
    public final Uri uri = CallLog.Calls.CONTENT_URI;

    public CallLogHelper(Context context) {
        this.context = context;
    }
}
