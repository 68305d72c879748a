package app.calls;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Both overrides answer false while scrollEnabled is false, its initial value; otherwise they
 * return the superclass answer.
 */
public final class ScrollableLayoutManager extends LinearLayoutManager {

    public boolean scrollEnabled;

    public ScrollableLayoutManager(int orientation) {
        super(orientation);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final boolean d() {
        return this.scrollEnabled && super.d();
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final boolean e() {
        return this.scrollEnabled && super.e();
    }
}
