/*
 * A Runnable that restarts the arrow animation with the same view and values, so each pass repeats
 * the first.
 */
package app.calls;

import android.widget.ImageView;

/** The end of one pass of the swipe hint's arrow: the next pass starts, until the hint is cancelled. */
public final class ContactsLoadCallback implements Runnable {
    public final RowAnimator animator;
    public final ImageView view;
    public final float startX;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;

    public ContactsLoadCallback(RowAnimator animator, ImageView view, float startX, float scaleX, float scaleY, float translationX) {
        this.animator = animator;
        this.view = view;
        this.startX = startX;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
    }

    @Override
    public void run() {
        // Checked when a pass ends, so cancelling stops the loop after the current pass rather
        // than midway.
        if (!animator.cancelled) {
            animator.animateView(view, startX, scaleX, scaleY, translationX);
        }
    }
}
