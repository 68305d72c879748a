/*
 * Bundles a context, a text colour and a set of row views still waiting for caller details, shared
 * by the code that fills the conference list.
 */
package app.filter;

import android.content.Context;
import android.view.View;

import java.util.HashSet;

/**
 * What the conference list's rows are filled with: the text colour, the context, and the rows whose
 * caller is still being looked up (CallUiTask kind 1 takes a row off once it is filled).
 */
public final class FilterContext {
    public final Context context;
    public final int textColor;
    public final HashSet<View> pendingViews = new HashSet<>();

    public FilterContext(Context context, int textColor) {
        this.context = context;
        this.textColor = textColor;
    }
}
