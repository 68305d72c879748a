/*
 * Handles taps on the blocked-numbers screen, choosing the action from the type given at
 * construction. Type 0 asks the activity to check the blocking setup. Any other type builds a
 * BlockDialogState for the activity with a null second argument, a BlockedNumbersCallback of type
 * 2 and an ActionTask of type 3.
 */
package app.ui.listeners;

import android.view.View;

import app.dialogs.BlockDialogState;
import dispatch.ActionTask;

import cz.telvolin.phone.activities.ManageBlockedNumbersActivity;

public final class BlockedNumbersClickListener implements View.OnClickListener {

    public final int type;

    public final ManageBlockedNumbersActivity activity;

    public BlockedNumbersClickListener(ManageBlockedNumbersActivity manageBlockedNumbersActivity, int type) {
        this.type = type;
        this.activity = manageBlockedNumbersActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ManageBlockedNumbersActivity manageBlockedNumbersActivity = this.activity;
        switch (type) {
            case 0: {
                int classInit = ManageBlockedNumbersActivity.CLASS_INIT;
                manageBlockedNumbersActivity.checkBlockingSetup();
                break;
            }
            default: {
                int classInit = ManageBlockedNumbersActivity.CLASS_INIT;
                // The created BlockDialogState is not stored here; the listener only constructs
                // it.
                new BlockDialogState(manageBlockedNumbersActivity, null, new BlockedNumbersCallback(manageBlockedNumbersActivity, 2), new ActionTask(null, manageBlockedNumbersActivity, 3));
                break;
            }
        }
    }
}
