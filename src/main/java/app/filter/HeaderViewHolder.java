/*
 * Holds the header row's view and finds its one TextView once, when the holder is made, so binding
 * doesn't search the layout again.
 */
package app.filter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cz.telvolin.phone.R;

/** The number picker's header row: the contact's name. */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public HeaderViewHolder(View view) {
        super(view);
        text = view.findViewById(R.id.phoneHeader);
    }
}
