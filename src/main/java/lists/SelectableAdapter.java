/*
 * Base for lists whose rows can be selected. It holds the shared selection state, while subclasses
 * supply the counting, the toggling and the action mode.
 */
package lists;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

/**
 * A list whose rows can be selected for the actions of its action mode; ClickDispatcher kind 7 is
 * its "select all". selectedKeys holds the selected rows' ids.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Insertion-ordered and free of duplicates, so each id appears once, in the order it was
     * selected.
     */
    public final LinkedHashSet<Integer> selectedKeys = new LinkedHashSet<>();
    /** The row the selection was started from by a long press, -1 for none. */
    public int lastLongPressedItem = -1;

    /** How many rows can be selected. */
    public abstract int getSelectableItemCount();

    /** Selects or unselects the row at the position; updateTitle shows the new count. */
    public abstract void toggleItemSelection(int position, boolean select, boolean updateTitle);

    /** Ends the selection. */
    public abstract void finishActionMode();

    /** Shows how many rows are selected. */
    public abstract void updateTitle();
}
