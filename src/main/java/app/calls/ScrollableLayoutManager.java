/*
 * Linear layout manager whose scrolling can be switched off; scrollEnabled starts false, so
 * neither axis scrolls until it is set true.
 */
package app.calls;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollableLayoutManager extends LinearLayoutManager {

    public boolean scrollEnabled;

    public ScrollableLayoutManager(int orientation) {
        // Passes a null context and the given orientation, with no reverse layout.
        super(null, orientation, false);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final boolean canScrollHorizontally() {
        return this.scrollEnabled && super.canScrollHorizontally();
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final boolean canScrollVertically() {
        return this.scrollEnabled && super.canScrollVertically();
    }
}
