/*
 * Handles callbacks of the blocked-numbers screen, with type picking the branch. Type 0 takes a
 * tapped BlockedEntry and opens BlockDialogState, handing it a type-2 instance of this class and
 * an ActionTask. Type 1 takes a list only to check that it is non-null, then runs
 * BlockedNumbersLoader again. Any other type takes a number string and opens a removal
 * confirmation wired to DeleteNumberCallback. Every branch returns Unit.
 */
package app.ui.listeners;

import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.ManageBlockedNumbersActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.contacts.ContactConstants;
import app.dialogs.BlockDialogState;
import app.blocking.BlockedEntry;
import dispatch.ActionTask;
import app.util.UriBuilder;

public final class BlockedNumbersCallback implements Function1 {
    public final int type;
    public final ManageBlockedNumbersActivity activity;

    public BlockedNumbersCallback(ManageBlockedNumbersActivity manageBlockedNumbersActivity, int i) {
        this.type = i;
        this.activity = manageBlockedNumbersActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ManageBlockedNumbersActivity manageBlockedNumbersActivity = this.activity;
        Unit unitResult = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                BlockedEntry blockedEntry = (BlockedEntry) obj;
                int i = ManageBlockedNumbersActivity.classInit;
                Intrinsics.checkNotNullParameter(blockedEntry, "it");
                // The nested type-2 callback sends a number picked in the dialog back into the
                // default branch below, so a removal goes through the confirmation step.
                new BlockDialogState(manageBlockedNumbersActivity, blockedEntry, new BlockedNumbersCallback(manageBlockedNumbersActivity, 2), new ActionTask(blockedEntry, manageBlockedNumbersActivity, 3));
                return unitResult;
            case 1:
                List list = (List) obj;
                int i2 = ManageBlockedNumbersActivity.classInit;
                Intrinsics.checkNotNullParameter(list, "it");
                // The list contents are not read here; a new loader with flag true is run through
                // ContactConstants.execute.
                ContactConstants.execute(new BlockedNumbersLoader(0, manageBlockedNumbersActivity, true));
                return unitResult;
            default:
                String str = (String) obj;
                int i3 = ManageBlockedNumbersActivity.classInit;
                Intrinsics.checkNotNullParameter(str, "numberToDelete");
                ManageBlockedNumbersActivity manageBlockedNumbersActivity2 = this.activity;
                String string = manageBlockedNumbersActivity2.getString(R.string.remove_confirmation);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                new UriBuilder(manageBlockedNumbersActivity2, string, 0, 0, new DeleteNumberCallback(manageBlockedNumbersActivity2, str, 0), 124);
                return unitResult;
        }
    }
}
