/*
 * Connects the recordings player to its screen; which invoke runs depends on the interface the
 * caller uses, not on kind.
 */
package common;

import android.widget.Toast;

import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.RecordedFilesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The player's news for the recordings screen. Kind 0, a change: the player bar and the playing
 * row follow. Kind 1, a failure: a toast, then the same.
 */
public final class PlayerCallback implements Function0<Unit>, Function1<Exception, Unit> {
    public final RecordedFilesActivity activity;
    public final int kind;

    public PlayerCallback(RecordedFilesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // The player bar is updated, then every row is redrawn, so the playing marker moves to the
        // current recording.
        activity.updatePlayer();
        activity.getAdapter().refreshAll();
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Exception error) {
        Toast.makeText(activity, R.string.playback_error, Toast.LENGTH_LONG).show();
        // After the toast, the failure goes through the same update path as a normal change.
        return invoke();
    }
}
