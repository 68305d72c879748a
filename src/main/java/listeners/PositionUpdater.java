/*
 * Keeps the player bar's position current by posting itself again.
 */
package listeners;

import cz.telvolin.phone.activities.RecordedFilesActivity;

/** Kind 4: moves the player bar's position while playing, every 250 ms. */
public final class PositionUpdater implements Runnable {
    public final int kind;
    public final RecordedFilesActivity activity;

    public PositionUpdater(int kind, RecordedFilesActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The position is updated before the check, so a run after playback stops still shows the
        // final position. The loop then ends until something posts it again.
        activity.updatePosition();
        if (activity.player.isPlaying()) {
            activity.getBinding().playerHolder.postDelayed(this, 250L);
        }
    }
}
