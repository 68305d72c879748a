/*
 * After a contact action, rebuilds the dialpad's contact list through UriBuilder, with
 * DialpadCallback kind 1 receiving the result.
 */
package app.ui.listeners;

import app.helpers.UriBuilder;
import cz.telvolin.phone.activities.DialpadActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0: after an action on a dialpad contact, the dialpad loads the contacts again. */
public final class ContactsLoadCallback implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public ContactsLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // target must be a DialpadActivity; anything else throws ClassCastException here.
        DialpadActivity activity = (DialpadActivity) target;
        new UriBuilder(activity).execute(false, new DialpadCallback(activity, 1));
        return Unit.INSTANCE;
    }
}
