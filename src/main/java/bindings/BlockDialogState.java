/*
 * Holds a single view, set once in the constructor and never changed.
 */
package bindings;

import android.view.View;

/** The recents page's views that DispatchRunnable kind 11 reaches: its list. */
public final class BlockDialogState {
    public final View listView;

    public BlockDialogState(View listView) {
        this.listView = listView;
    }
}
