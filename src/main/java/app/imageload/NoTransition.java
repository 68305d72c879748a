/*
 * Transition that leaves the view unchanged and returns false. It also holds shared singletons of
 * itself and of CrossFadeTransition.
 */
package app.imageload;

import target.ImageViewTarget;

public final class NoTransition implements Transition {
    public static final NoTransition instance = new NoTransition();
    public static final CrossFadeTransition crossFade = new CrossFadeTransition();

    @Override
    public final boolean apply(Object obj, ImageViewTarget target) {
        return false;
    }
}
