/*
 * Ticks or unticks one contact source when its row is tapped, by toggling the source's key in the
 * adapter's shared selection and then redrawing only that row.
 */
package activities;

import android.view.View;

import app.contacts.ContactSource;
import app.filter.ContactSourceAdapter;
import app.filter.ContactSourceViewHolder;

/** Kind 6: a tap on a contact source row ticks it, or unticks it. */
public final class ViewClickListener implements View.OnClickListener {
    public final ContactSourceViewHolder holder;
    public final ContactSource source;
    public final int kind;

    public ViewClickListener(ContactSourceViewHolder holder, ContactSource source, int kind) {
        this.holder = holder;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ContactSourceAdapter adapter = holder.adapter;
        String key = ContactSourceAdapter.sourceKey(source);
        // remove returns false only when the key was absent, so this one call unticks a selected
        // source or tells the code to add an unticked one.
        if (!adapter.selectedKeys.remove(key)) {
            adapter.selectedKeys.add(key);
        }
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
