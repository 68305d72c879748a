/*
 * Base for the app's RecyclerView adapters: it keeps the context and two colour fields for
 * subclasses, and redraws all rows through the inner Updater.
 */
package adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** A list in the theme's colours: textColor for its texts, tintColor for its icons and marks. */
public abstract class BaseRecyclerAdapter<H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    public final Context context;
    public int textColor;
    public int tintColor;
    /** Redraws the rows. */
    public final Updater updater = new Updater();

    protected BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public final class Updater {
        public void refresh() {
            // notifyDataSetChanged rebinds every visible row without item-level change events, so
            // RecyclerView runs no per-item animations.
            notifyDataSetChanged();
        }
    }

    /** Redraws every row, in the current colours. */
    public void refreshAll() {
        updater.refresh();
    }
}
