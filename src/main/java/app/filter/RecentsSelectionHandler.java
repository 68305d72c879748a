/*
 * Lets a row's click handler toggle that call's selection without knowing the adapter's type.
 */
package app.filter;

import app.calls.model.RecentCall;

/** Selects or unselects a recent call's row. */
public interface RecentsSelectionHandler {
    void toggleSelection(RecentCall call);
}
