/*
 * Keeps the main activity so that a later onApply call, from whoever holds this object, reruns its
 * updateFragments.
 */
package app.ui.listeners;

import cz.telvolin.phone.activities.MainActivity;

/** Kind 7: the contact sources to show have changed, so the lists reload. */
public final class MainActivityAction {
    public final MainActivity activity;
    public final int kind;

    public MainActivityAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onApply() {
        activity.updateFragments();
    }
}
