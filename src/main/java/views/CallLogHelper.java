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

    /** Shows the view. */
    public static void refreshLayout(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
