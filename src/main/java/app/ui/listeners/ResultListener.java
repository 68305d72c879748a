/*
 * Forwards the import result to the Settings screen by running an ActionTask built from the
 * activity and the result.
 */
package app.ui.listeners;

import app.calls.CallLogResult;
import app.dispatch.ActionTask;
import cz.telvolin.phone.activities.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 0: the call history's import ended; Settings shows it on the main thread (ActionTask kind 3). */
public final class ResultListener implements Function1<CallLogResult, Unit> {
    public final SettingsActivity activity;
    public final int kind;

    public ResultListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(CallLogResult result) {
        // runOnUiThread runs the task at once when already on the main thread, and otherwise posts
        // it there.
        activity.runOnUiThread(new ActionTask(activity, result, 3));
        return Unit.INSTANCE;
    }
}
