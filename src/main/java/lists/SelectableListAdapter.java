package lists;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A selectable list with rows of several kinds (headers among them), so that fewer rows can be
 * selected than it shows; ClickDispatcher kind 8 is its "select all".
 */
public abstract class SelectableListAdapter<VH extends RecyclerView.ViewHolder> extends SelectableAdapter<VH> {
}
