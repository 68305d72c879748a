/*
 * Fades from what an ImageViewTarget's view shows now to the newly loaded Drawable over 300 ms. It
 * also acts as its own TransitionProvider, returning itself for every int key.
 */
package app.imageload;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import target.ImageViewTarget;

public final class CrossFadeTransition implements Transition, TransitionProvider {
    @Override
    public boolean apply(Object obj, ImageViewTarget target) {
        Drawable drawable = (Drawable) obj;
        ImageView imageView = target.imageView;
        Drawable drawable2 = imageView.getDrawable();
        if (drawable2 == null) {
            // TransitionDrawable needs two layers, so a fully transparent ColorDrawable fills the
            // first one when the view is empty.
            drawable2 = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{drawable2, drawable});
        // With cross-fade off, the old layer stays drawn while the new one fades in over it.
        transitionDrawable.setCrossFadeEnabled(false);
        transitionDrawable.startTransition(300);
        imageView.setImageDrawable(transitionDrawable);
        return true;
    }

    @Override
    public Transition transitionFor(int i) {
        return this;
    }
}
