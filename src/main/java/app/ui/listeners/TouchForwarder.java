/*
 * Hands every touch on a row to its GestureDetector.
 */
package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Kind 1: a template row's touches go to its gesture detector (double tap, long press), which
 * takes them all, so a tap alone does not count as the row's click.
 */
public final class TouchForwarder implements View.OnTouchListener {
    public final int kind;
    public final GestureDetector detector;

    public TouchForwarder(int kind, GestureDetector detector) {
        this.kind = kind;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true stops the row's own touch handling, so it gets no click or pressed state.
        // The detector still sees every event, starting with the first down.
        return true;
    }
}
