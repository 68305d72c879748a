/*
 * Resolves who a call is with, in two paths. A conference is answered at once with a fixed entry.
 * Any other call has its number and presentation read here and passed to DeferredContactLoad,
 * which ContactConstants.execute runs.
 */
package app.calls;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.TelecomManager;

import app.calls.model.CallContact;
import app.contacts.ContactConstants;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** Who is on a call: the caller's contact, looked up off the main thread. */
public final class CallLogHelper {
    private CallLogHelper() {
    }

    /**
     * Looks up the contact with the call's number and hands the caller (a CallContact, with id 0
     * for an unknown number) to the callback on the main thread. number, where not empty, is
     * looked up instead of the call's own.
     */
    public static void loadCallerInfo(Context context, Call call, String number, Function1 callback) {
        if (com.bumptech.glide.d_2.isConference(call)) {
            // a conference has no one number: it is named as such
            CallContact conference = new CallContact(0, context.getString(cz.telvolin.phone.R.string.conference), "", "", "",
                TelecomManager.PRESENTATION_ALLOWED, "");
            // Posted rather than called directly, so the callback runs on the main thread in this
            // path too.
            new Handler(Looper.getMainLooper()).post(() -> callback.invoke(conference));
            return;
        }
        Ref.ObjectRef<String> query = new Ref.ObjectRef<>();
        Uri handle = call.getDetails().getHandle();
        // Example: number "123" wins over a handle tel:456; with number "" the query is "456";
        // with no handle it is empty. number must not be null, since isEmpty is called on it.
        query.element = !number.isEmpty() ? number : handle == null ? "" : handle.getSchemeSpecificPart();
        Ref.IntRef presentation = new Ref.IntRef();
        presentation.element = call.getDetails().getHandlePresentation();
        Context app = context.getApplicationContext();
        ContactConstants.execute(() -> new DeferredContactLoad(app, callback, presentation, query, false).invoke());
    }
}
