/*
 * Handles long presses on dialpad views by type. Type 0 empties the dialpad input. Any other type
 * vibrates once for 80 ms when the device has a vibrator, then sets longPressActive only if the
 * input is not empty.
 */
package app.ui.listeners;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import helpers.CursorUtils;

import cz.telvolin.phone.activities.DialpadActivity;

public final class DialpadLongClickListener implements View.OnLongClickListener {

    public final int type;

    public final DialpadActivity activity;

    public DialpadLongClickListener(DialpadActivity dialpadActivity, int type) {
        this.type = type;
        this.activity = dialpadActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int type = this.type;
        DialpadActivity dialpadActivity = this.activity;
        switch (type) {
            case 0: {
                dialpadActivity.getBinding().dialpadInput.setText("");
                return true;
            }
            default: {
                Vibrator vibrator = (Vibrator) dialpadActivity.getSystemService(Vibrator.class);
                if (vibrator != null && vibrator.hasVibrator()) {
                    vibrator.vibrate(VibrationEffect.createOneShot(80L, -1));
                }
                if (CursorUtils.getTextValue(dialpadActivity.getBinding().dialpadInput).length() != 0) {
                    // Set only when there is text, so an empty input never enters the long-press
                    // state.
                    dialpadActivity.longPressActive = true;
                    break;
                }
                break;
            }
        }
        // Returning false leaves the press unconsumed, so the view's click still fires on release;
        // only type 0 returns true earlier and consumes it.
        return false;
    }
}
