/*
 * Acts on the user's answer to the unsaved-changes prompt on the auth key screen.
 */
package listeners;

import cz.telvolin.phone.activities.ShizukuAuthKeyActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 3: the answer to "save the changes?": save, or leave without saving. */
public final class RequestListener implements Function1<Boolean, Unit> {
    public final int kind;
    public final ShizukuAuthKeyActivity activity;

    public RequestListener(int kind, ShizukuAuthKeyActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean save) {
        // The answer is unboxed here, so it must not be null. true saves; false closes the screen
        // without saving.
        if (save) {
            activity.save();
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
