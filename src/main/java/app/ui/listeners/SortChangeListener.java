/*
 * A one-method callback with no arguments and no result.
 */
package app.ui.listeners;

/** Told when the sort dialog has stored a new order. */
public interface SortChangeListener {
    void onChanged();
}
