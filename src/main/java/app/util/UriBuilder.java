/*
 * Builds and at once shows a Yes/No dialog for the given message. It keeps the dialog and the
 * presenter, and the two DialogButtonListener instances receive it through this.
 */
package app.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.colorpicker.DialogButtonListener;
import helpers.CursorUtils;
import kotlin.jvm.functions.Function1;

/**
 * A confirmation: the message with Yes and No (DialogButtonListener), which hand true or false to
 * the presenter. The dialog shows as it is built. messageId, positive and defaults are the
 * caller's arguments left at their defaults.
 */
public final class UriBuilder {
    public final Function1<Boolean, ?> presenter;
    public final AlertDialog dialog;

    public UriBuilder(Activity activity, String message, int messageId, int positive, Function1<Boolean, ?> presenter, int defaults) {
        // presenter is set before the dialog is built, because its button listeners are handed
        // this and reach the presenter through it.
        this.presenter = presenter;
        this.dialog = CursorUtils.showDialog(activity, null, CursorUtils.getDialogBuilder(activity).setMessage(message)
            .setPositiveButton(cz.telvolin.phone.R.string.yes, new DialogButtonListener(this, 0))
            .setNegativeButton(cz.telvolin.phone.R.string.no, new DialogButtonListener(this, 1)), 0, null, null, 0);
    }
}
