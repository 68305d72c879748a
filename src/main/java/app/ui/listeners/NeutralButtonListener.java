/*
 * When the dialog button is clicked, collects the normalized numbers of the ticked NumberItem rows
 * and passes them to onConfirm as a list.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.calls.model.NumberItem;
import kotlin.jvm.functions.Function1;

/** Kind 1: the numbers ticked in the chooser, each once, go to the callback (if any is ticked). */
public final class NeutralButtonListener implements DialogInterface.OnClickListener {
    public final List<?> items;
    public final Function1 onConfirm;
    public final int kind;

    public NeutralButtonListener(List<?> items, Function1 onConfirm, int kind) {
        this.items = items;
        this.onConfirm = onConfirm;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A LinkedHashSet drops repeats but keeps the rows' order, so two ticked rows whose
        // numbers normalize alike give one entry.
        LinkedHashSet<String> numbers = new LinkedHashSet<>();
        for (Object item : items) {
            if (item instanceof NumberItem && ((NumberItem) item).selected) {
                numbers.add(((NumberItem) item).phone.getNormalizedNumber());
            }
        }
        // With nothing ticked, onConfirm is not called at all.
        if (!numbers.isEmpty()) {
            onConfirm.invoke(new ArrayList<>(numbers));
        }
    }
}
