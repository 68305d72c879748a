package app.colorpicker;

import android.content.DialogInterface;

import alerts.AppDialog;
import functions.ContactsPresenter;
import prompts.UriBuilder;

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
        // Action 0 reports TRUE and any other reports FALSE. Either way the dialog, if any, is
        // dismissed before the presenter is called.
        switch (this.action) {
            case 0:
                uriBuilder = this.holder;
                AppDialog confirmDialog = (AppDialog) uriBuilder.dialog;
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }

                ((ContactsPresenter) uriBuilder.presenter).accept(Boolean.TRUE);
                break;
            default:
                uriBuilder = this.holder;
                AppDialog cancelDialog = (AppDialog) uriBuilder.dialog;
                if (cancelDialog != null) {
                    cancelDialog.dismiss();
                }

                ((ContactsPresenter) uriBuilder.presenter).accept(Boolean.FALSE);
        }
    }
}
