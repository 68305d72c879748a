/*
 * A predicate over the call screen's views that returns true for each view to fade when the
 * dialpad opens.
 */
package app.ui.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintHelper;

import cz.telvolin.phone.R;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0: which of the call controls fade out while the in-call dialpad shows: all but hang up
 * and its word (the dialpad sits above them), and not the layout helpers.
 */
public final class ToolbarBinding implements Function1<View, Boolean> {
    public final int kind;

    public ToolbarBinding(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(View view) {
        // ConstraintHelper subclasses such as Barrier, Flow or Group only arrange or group other
        // views, so they are left out.
        return view.getId() != R.id.call_end && view.getId() != R.id.call_end_label && !(view instanceof ConstraintHelper);
    }
}
