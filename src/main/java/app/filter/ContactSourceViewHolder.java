/*
 * Row holder for ContactSourceAdapter that keeps the adapter so binding can reach its ticked keys
 * and host activity.
 */
package app.filter;

import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ContactSourceViewHolder extends ViewHolder {
    public final ContactSourceAdapter adapter;

    public ContactSourceViewHolder(ContactSourceAdapter contactSourceAdapter, RelativeLayout view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.adapter = contactSourceAdapter;
    }
}
