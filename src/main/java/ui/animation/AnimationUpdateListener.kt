/*
 * Updates one animation target per frame, with kind choosing both the target's type and the
 * action. Kind 0 stores an interpolated fraction, 1 redraws a parent view, 2 resizes an app bar,
 * and any other kind sets a view's alpha.
 */
package ui.animation

import app.ui.listeners.ActionHandler
import android.animation.ValueAnimator
import android.view.View
import g.m0_2
import app.activities.BaseActivity

class AnimationUpdateListener(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {

    constructor(handler: ActionHandler, view: View) : this(1, handler) {
    }


    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val animation = target as ProgressAnimation
                // Kind 0 reads the fraction from the target's own animator, not from the
                // ValueAnimator passed in.
                val interpolation = animation.interpolator.getInterpolation(animation.animator.getAnimatedFraction())
                animation.state.fraction = interpolation
            }
            1 -> {
                val handler = target as ActionHandler
                // Kind 1 only invalidates the parent view, so it redraws on every frame.
                val toolbarHost = handler.target as m0_2
                (toolbarHost.e.parent as View).invalidate()
            }
            2 -> {
                val appBarHost = target as BaseActivity
                val appBar = appBarHost.appBarLayout
                // Skipped when there is no app bar; the animated value must be an Int or the cast
                // throws.
                if (appBar != null) {
                    appBarHost.applyAppBarHeight(appBar, valueAnimator.getAnimatedValue() as Int)
                }
            }
            else -> {
                val fader = target as app.textinput.FadeController
                // The animated value must be a Float, used directly as alpha.
                val floatValue = valueAnimator.getAnimatedValue() as Float
                fader.view.setAlpha(floatValue)
            }
        }
    }
}
