/*
 * Builds and shows the block-number dialog entirely in its constructor, so creating the object is
 * what opens it. The field is prefilled from the entry being edited, and the delete button exists
 * only when there is an entry. The OK listener is attached after show so that ActionClickListener,
 * which is given this object, decides whether the dialog closes.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.text.InputType;

import app.binding.SingleEditBinding;
import app.blocking.BlockedEntry;
import app.ui.listeners.ActionClickListener;
import cz.telvolin.base.views.MyEditText;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.ManageBlockedNumbersActivity;
import kotlin.jvm.functions.Function1;

/**
 * The dialog that adds a blocked number, or edits one: the number (or a pattern with * and ?) in
 * a field. OK hands it on (ActionClickListener kind 5 refuses an empty one, else gives it to
 * numberAdder); an edited entry can be deleted too (deleteCallback asks first). It shows as it is
 * built.
 */
public final class BlockDialogState {
    public final ManageBlockedNumbersActivity activity;
    public final BlockedEntry entry;
    public final Function1<? super String, ?> deleteCallback;
    public final Function1<? super String, ?> numberAdder;

    public BlockDialogState(ManageBlockedNumbersActivity activity, BlockedEntry entry, Function1<? super String, ?> deleteCallback,
                            Function1<? super String, ?> numberAdder) {
        this.activity = activity;
        this.entry = entry;
        this.deleteCallback = deleteCallback;
        this.numberAdder = numberAdder;
        MyEditText input = new MyEditText(activity, null);
        input.setId(android.R.id.edit);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        if (entry != null) {
            input.setText(entry.original);
            // Putting the cursor after the prefilled text lets the user keep typing at the end.
            input.setSelection(entry.original.length());
        }
        SingleEditBinding binding = new SingleEditBinding(input);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
            .setTitle(R.string.block_number)
            .setView(input)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null);
        if (entry != null) {
            // Delete passes the entry's original text, not what is in the field, so edits in the
            // field do not change what is deleted.
            builder.setNeutralButton(R.string.delete, (dialog, which) -> deleteCallback.invoke(entry.original));
        }
        AlertDialog dialog = builder.create();
        // getButton gives null until the dialog is shown, so show must come before the listener is
        // set.
        dialog.show();
        // OK is handled once the dialog shows, so that a refused entry leaves it open
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(binding, this, dialog, 5));
    }
}
