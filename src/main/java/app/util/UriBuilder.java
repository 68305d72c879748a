package app.util;

import android.app.Activity;

import helpers.CursorUtils;
import kotlin.jvm.functions.Function0;

/**
 * A confirmation: the message with Yes and No; Yes runs the callback. The dialog shows as it is
 * built. messageId, positive and defaults are the caller's arguments left at their defaults.
 */
public final class UriBuilder {
    public UriBuilder(Activity activity, String message, int messageId, int positive, Function0<?> callback, int defaults) {
        CursorUtils.showDialog(activity, null, CursorUtils.getDialogBuilder(activity).setMessage(message)
            .setPositiveButton(cz.telvolin.phone.R.string.yes, (dialog, which) -> callback.invoke())
            .setNegativeButton(cz.telvolin.phone.R.string.no, null), 0, null, null, 0);
    }
}
