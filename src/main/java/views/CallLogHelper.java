/*
 * Static wrappers around View.setVisibility, and several names do the same thing: beVisible, show
 * and refreshLayout all set VISIBLE, while beGone and hide both set GONE.
 */
package views;

import android.view.View;

/** View visibility helpers. */
public final class CallLogHelper {
    private CallLogHelper() {
    }

    /** VISIBLE when the condition holds, else GONE. */
    public static void setVisibleIf(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void beVisibleIf(View view, boolean visible) {
        setVisibleIf(view, visible);
    }

    public static void beVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void beGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static boolean isVisible(View view) {
        // INVISIBLE counts as not visible here, and a visible view inside a hidden parent still
        // counts as visible.
        return view.getVisibility() == View.VISIBLE;
    }

    /** Tints the drawable in the colour. */
    public static void tint(android.graphics.drawable.Drawable drawable, int color) {
        // mutate() keeps the tint off other drawables that share this one's resource state.
        drawable.mutate().setTint(color);
    }

    /** Shows the view. */
    public static void refreshLayout(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
