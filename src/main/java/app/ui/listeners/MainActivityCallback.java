/*
 * A completion callback whose only effect depends on kind. Kind 1 reruns updateFragments. Every
 * other kind returns Unit without doing anything.
 */
package app.ui.listeners;

import cz.telvolin.phone.activities.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when a main-screen task is done. Kind 1: the contacts permission was granted, so the lists
 * load again. Kinds 14 and 15 end a refresh of the recents started by MainActivityRunnable kinds 2
 * and 4; the list has already reloaded, so nothing is left to do.
 */
public final class MainActivityCallback implements Function0<Unit> {
    public final MainActivity activity;
    public final int kind;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Any kind other than 1, including 14 and 15, goes straight to the return.
        if (kind == 1) {
            activity.updateFragments();
        }
        return Unit.INSTANCE;
    }
}
