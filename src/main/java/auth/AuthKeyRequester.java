/*
 * Shows its dialog during construction and keeps no reference to it, so the object is of no
 * further use once created; the answer reaches the caller only through callback.
 */
package auth;

import android.app.Activity;

import cz.telvolin.phone.R;
import helpers.CursorUtils;
import kotlin.jvm.functions.Function1;

/** Asks whether to save the changes; the callback gets true for Save, false for Discard. */
public final class AuthKeyRequester {
    public AuthKeyRequester(Activity activity, Function1<? super Boolean, ?> callback) {
        CursorUtils.showDialog(activity, null, CursorUtils.getDialogBuilder(activity)
            .setMessage(R.string.save_changes)
            .setPositiveButton(R.string.save, (dialog, which) -> callback.invoke(true))
            .setNegativeButton(R.string.discard, (dialog, which) -> callback.invoke(false)), 0, null, null, 0);
    }
}
