/*
 * Drives a header animation on a MainScreenBinding. start slides ivLogo to endX, fades ivArrow and
 * ivCheck in, and then runs a fade-and-shrink pass on each of the two, each with its own start X,
 * scale and travel. The geometry fields are public and are only read here, so callers must set
 * them before start; any left unset stay 0.
 */
package app.calls;

import android.widget.ImageView;

import app.binding.MainScreenBinding;
import app.dispatch.ActionTask;
import cz.telvolin.phone.activities.CallActivity;

public final class RowAnimator {
    public long duration;
    public float endX;
    public final MainScreenBinding binding;
    public final CallActivity owner;
    public boolean cancelled;
    public float firstStartX;
    public float firstScaleX;
    public float firstScaleY;
    public float firstTranslationX;
    public float secondStartX;
    public float secondScaleX;
    public float secondScaleY;
    public float secondTranslationX;
    public float firstOffsetX;
    public float firstOffsetY;
    public long startTime;
    public float progress;
    public boolean running;

    public RowAnimator(MainScreenBinding binding, CallActivity owner) {
        this.binding = binding;
        this.owner = owner;
    }

    /**
     * running and progress are reset first; the logo's end action is an ActionTask tagged 16,
     * built from the same binding and this animator.
     */
    public final void start() {
        this.running = false;
        this.progress = 0.0f;
        this.binding.ivLogo.animate().x(this.endX).withEndAction(new ActionTask(this.binding, this, 16));
        ImageView arrowView = this.binding.ivArrow;
        arrowView.animate().alpha(1.0f);
        ImageView checkView = this.binding.ivCheck;
        checkView.animate().alpha(1.0f);
        // The arrow uses the first* values and the check uses the second* values.
        animateView(arrowView, this.firstStartX, this.firstScaleX, this.firstScaleY, this.firstTranslationX);
        animateView(checkView, this.secondStartX, this.secondScaleX, this.secondScaleY, this.secondTranslationX);
    }

    // Fades the view out while shrinking and moving it; the end action restarts it from the given values.
    public final void animateView(ImageView view, float startX, float scaleX, float scaleY, float translationX) {
        view.setAlpha(1.0f);
        view.setX(startX);
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        // scaleXBy(-0.5f) subtracts from the scale just set, so a view starting at 1.0 ends at
        // 0.5, at alpha 0, after 1000 ms. Resetting alpha, X and scale beforehand makes every pass
        // start from the same state.
        view.animate().alpha(0.0f).translationX(translationX).scaleXBy(-0.5f).scaleYBy(-0.5f).setDuration(1000L).withEndAction(new ContactsLoadCallback(this, view, startX, scaleX, scaleY, translationX));
    }
}
