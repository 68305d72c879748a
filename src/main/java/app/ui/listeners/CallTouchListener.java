/*
 * Forwards every touch on the swipe views to CallActivity.onSwipe.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import cz.telvolin.phone.activities.CallActivity;

/**
 * Kind 0: the incoming call's swipe, on the answer handle and on the caller's picture: right
 * answers, left declines (CallActivity.onSwipe).
 */
public final class CallTouchListener implements View.OnTouchListener {
    public final int kind;
    public final CallActivity activity;

    public CallTouchListener(int kind, CallActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // onSwipe's result is returned as is: true consumes the event, false lets the view's own
        // onTouchEvent handle it.
        return activity.onSwipe(view, event);
    }
}
