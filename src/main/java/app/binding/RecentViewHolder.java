/*
 * Looks up the three views of a recent-call row once, when the holder is made, so rebinding a
 * recycled row needs no further findViewById.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cz.telvolin.phone.R;

/** A row of the recents (item_recent_call): name, details and the "⋮" options button. */
public final class RecentViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final TextView details;
    public final ImageView optionsButton;

    /**
     * findViewById returns null where an id is absent from the inflated row, and that field then
     * stays null.
     */
    public RecentViewHolder(View view) {
        super(view);
        name = view.findViewById(R.id.item_recents_name);
        details = view.findViewById(R.id.item_recents_details);
        optionsButton = view.findViewById(R.id.overflow_menu_icon);
    }
}
