/*
 * Toggles the recordings player on a tap and redraws the player bar.
 */
package listeners;

import android.view.View;

import cz.telvolin.phone.activities.RecordedFilesActivity;

/** Kind 4: the player bar's button plays or pauses. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final RecordedFilesActivity activity;

    public ClickListener(int kind, RecordedFilesActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The player's state changes first, so updatePlayer draws the new one.
        activity.player.togglePlayPause();
        activity.updatePlayer();
    }
}
