/*
 * Once the dialog is shown, replaces its positive button's click handling with a check of the
 * typed name. A blank name keeps the dialog open and shows a message. Any other name goes to
 * onName trimmed, and the dialog closes.
 */
package app.ui.listeners;

import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

import app.support.CompatHolder;
import com.google.android.material.textfield.TextInputEditText;
import cz.telvolin.phone.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 5: the export-blocked-numbers dialog (CompatHolder kind 26) shows; its OK hands the typed
 * file name on, or asks for one when none is typed.
 */
public final class ExportBlockedNumbersListener implements Function1<AlertDialog, Unit> {
    public final CompatHolder binding;
    public final CompatHolder holder;
    public final Function1 onName;
    public final int kind;

    public ExportBlockedNumbersListener(CompatHolder binding, CompatHolder holder, Function1 onName, int kind) {
        this.binding = binding;
        this.holder = holder;
        this.onName = onName;
        this.kind = kind;
    }

    @Override
    public Unit invoke(AlertDialog dialog) {
        // Setting the listener on the button itself stops the dialog from closing on its own, so
        // an empty name can be refused. getButton returns null until the dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            String name = String.valueOf(((TextInputEditText) binding.value).getText()).trim();
            if (name.isEmpty()) {
                com.bumptech.glide.f_2.showToastRes(dialog.getContext(), R.string.empty_name, Toast.LENGTH_SHORT);
            } else {
                onName.invoke(name);
                dialog.dismiss();
            }
        });
        return Unit.INSTANCE;
    }
}
