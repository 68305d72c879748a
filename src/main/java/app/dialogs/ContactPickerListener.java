/*
 * When the choose-contact dialog is dismissed, clears focus through CursorUtils on the binding's
 * container. The container must hold an Activity, or the cast throws.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.filter.ContactBinding;
import helpers.CursorUtils;

/** When the choose-contact dialog closes, the keyboard its search opened goes too. */
public final class ContactPickerListener implements DialogInterface.OnDismissListener {
    public final ContactBinding picker;

    public ContactPickerListener(ContactBinding picker) {
        this.picker = picker;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        CursorUtils.clearFocus((android.app.Activity) picker.container);
    }
}
