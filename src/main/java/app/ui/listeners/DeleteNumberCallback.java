/*
 * Handles the confirmation dialog's answer for unblocking one number, then reads the list again.
 */
package app.ui.listeners;

import app.contacts.ContactConstants;
import com.bumptech.glide.AppUtils;
import cz.telvolin.phone.activities.ManageBlockedNumbersActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 0: once confirmed (true), the number leaves the blocked numbers and the list is read again. */
public final class DeleteNumberCallback implements Function1<Boolean, Unit> {
    public final ManageBlockedNumbersActivity activity;
    public final String number;
    public final int kind;

    public DeleteNumberCallback(ManageBlockedNumbersActivity activity, String number, int kind) {
        this.activity = activity;
        this.number = number;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean confirmed) {
        // The Boolean is unboxed here, so a null answer throws; false returns without touching
        // anything.
        if (!confirmed) {
            return Unit.INSTANCE;
        }
        // Unblocking and reading share one task, so the list is read only after the number is
        // gone; the reload passes fromTop false.
        ContactConstants.execute(() -> {
            AppUtils.Companion.unblockNumber(activity, number);
            new BlockedNumbersLoader(0, activity, false).run();
        });
        return Unit.INSTANCE;
    }
}
