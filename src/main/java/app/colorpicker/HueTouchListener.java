/*
 * Turns vertical touches on the hue strip into a hue angle stored in hsv[0], with the top near 360
 * and the bottom near 0. After each down, move or up event it redraws the hue views and writes the
 * resulting color's hex into the text field. It also keeps state.scrolling set for the length of a
 * gesture.
 */
package app.colorpicker;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.ui.listeners.ImportCallback;
import app.ui2.ContactJsonParser;
import cz.telvolin.base.views.MyEditText;
import helpers.CursorUtils;
import state.ScrollState;

public final class HueTouchListener implements View.OnTouchListener {
    public final ScrollState state;
    public final ContactJsonParser viewHolder;
    public final float[] hsv;
    public final int backgroundColor;
    public final ImportCallback callback;

    public HueTouchListener(ScrollState state, ContactJsonParser viewHolder, float[] hsv, int backgroundColor, ImportCallback callback) {
        this.state = state;
        this.viewHolder = viewHolder;
        this.hsv = hsv;
        this.backgroundColor = backgroundColor;
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View hueView = (ImageView) this.viewHolder.hueView;
        int action = event.getAction();
        ScrollState state = this.state;
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. The flag is raised on down and cleared on
        // up, so it stays set through the moves in between.
        if (action != 0) {
            if (action == 1) {
                state.scrolling = false;
            }
        } else {
            state.scrolling = true;
        }

        // Only move (2), down and up are consumed; every other action returns false.
        if (event.getAction() != 2 && event.getAction() != 0 && event.getAction() != 1) {
            return false;
        } else {
            float y = CursorUtils.clamp(event.getY(), hueView.getMeasuredHeight() - 0.001F);
            // Example: height 200 and y 50 give 360 - 1.8 * 50 = 270 degrees. The bottom edge
            // gives nearly 0.
            float value = 360.0F - 360.0F / hueView.getMeasuredHeight() * y;
            // A touch at y = 0 gives 360, which is folded to 0 because both name the same hue.
            if (value == 360.0F) {
                value = 0.0F;
            }

            this.hsv[0] = value;
            com.bumptech.glide.h.updateHue(this.viewHolder, this.hsv, this.backgroundColor, this.callback);
            ((MyEditText) this.viewHolder.hexField).setText(com.bumptech.glide.h.toHex(Color.HSVToColor(this.hsv)));
            return true;
        }
    }
}
