/*
 * Closes a confirmation dialog and reports which button was pressed. Action 0 passes true to the
 * holder's presenter function, and any other action passes false. In both branches the holder's
 * dialog is dismissed before the presenter is called.
 */
package app.colorpicker;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import app.util.UriBuilder;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;
    public final UriBuilder holder;

    public DialogButtonListener(UriBuilder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UriBuilder uriBuilder;
        switch (this.action) {
            case 0:
                uriBuilder = this.holder;
                AlertDialog confirmDialog = (AlertDialog) uriBuilder.dialog;
                // The dialog field may be null. In that case only the presenter is invoked.
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }

                ((Function1) uriBuilder.presenter).invoke(Boolean.TRUE);
                break;
            default:
                uriBuilder = this.holder;
                AlertDialog cancelDialog = (AlertDialog) uriBuilder.dialog;
                if (cancelDialog != null) {
                    cancelDialog.dismiss();
                }

                ((Function1) uriBuilder.presenter).invoke(Boolean.FALSE);
        }
    }
}
