/*
 * Hides a view when an animation ends, while keeping its place in the layout.
 */
package app.ui.listeners;

import android.view.View;

/**
 * The end of a call control's fade while the in-call dialpad opens (kinds 0 and 1: its width and
 * its height shrunk): the control is hidden; hideDialpad brings it back.
 */
public final class FixedTransform implements Runnable {
    public final View view;
    public final int kind;

    public FixedTransform(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A GONE view stays GONE, since making it INVISIBLE would give it back its space.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
