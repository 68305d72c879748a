/*
 * Connects the player's seek bar to the recordings screen. While the user drags, the position
 * label follows the thumb and the screen's updates are paused. When the thumb is released, the
 * player seeks and the updates resume.
 */
package common;

import android.widget.SeekBar;

import cz.telvolin.phone.activities.RecordedFilesActivity;
import databinding.RecordedFilesBinding;

/** Dragging the seek bar: the position label follows the thumb, and the release seeks. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final RecordedFilesBinding binding;
    public final RecordedFilesActivity activity;

    public SeekBarListener(RecordedFilesBinding binding, RecordedFilesActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user change the label here; progress set from code does not.
        if (fromUser) {
            binding.positionText.setText(RecordedFilesActivity.formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stays set for the whole drag and is cleared in onStopTrackingTouch.
        activity.updatesPaused = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The player seeks to the thumb's progress, the same unit the label's formatTime receives.
        activity.player.seekTo(seekBar.getProgress());
        activity.updatesPaused = false;
        // Called after the flag is cleared, so the bar and label are updated to the player's new
        // position.
        activity.updatePlayer();
    }
}
