/*
 * Handles a dialog button press by type: 0 and 3 dismiss the dialog, 1 and 2 call
 * DialogHelper.INSTANCE.confirmAction, and any other type does nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public DialogClickListener(int type) {
        this.type = type;
    }

    private final void onDialogAction(DialogInterface dialogInterface, int which) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                // Unlike types 0 and 3, this path does not dismiss the dialog itself.
                DialogHelper.INSTANCE.confirmAction();
                return;
            case 2:
                DialogHelper.INSTANCE.confirmAction();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            default:
                return;
        }
    }
}
