/*
 * Shows contact sources as a list of checkbox rows and ticks the ones already chosen. The
 * constructor turns the chosen source names into a set of name/type keys once. onCreateViewHolder
 * inflates a row and wraps it in a ContactSourceViewHolder that points back to this adapter.
 * onBindViewHolder reaches the key set and host activity through that pointer to tick, color and
 * label each row, then attaches a click listener carrying the holder and its source.
 */
package app.filter;

import app.activities.BaseActivity;
import activities.ViewClickListener;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.g3_2;

import kotlin.jvm.internal.Intrinsics;

import app.contacts.ContactSource;

import cz.telvolin.base.views.MyAppCompatCheckbox;
import cz.telvolin.phone.R;


import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;


import java.util.ArrayList;
import java.util.HashSet;

public final class ContactSourceAdapter extends Adapter {
    public final ArrayList<ContactSource> contactSources;
    /**
     * Holds sourceKey values for ticked rows and is filled in the constructor, so a chosen name
     * that matches several sources ticks all of them; for example, chosen "Phone" with sources of
     * types a and b gives "Phone/a" and "Phone/b".
     */
    public final HashSet<String> selectedKeys;
    public final ArrayList<String> selectedSources;
    public final BaseActivity host;

    public ContactSourceAdapter(BaseActivity activity, ArrayList<ContactSource> contactSources, ArrayList<String> selectedSources) {
        this.host = activity;
        this.contactSources = contactSources;
        this.selectedSources = selectedSources;
        this.selectedKeys = new HashSet<>();
        int size = contactSources.size();
        for (int i = 0; i < size; i++) {
            Object obj = contactSources.get(i);
            ContactSource contactSource = (ContactSource) obj;
            if (selectedSources.contains(contactSource.name)) {
                this.selectedKeys.add(sourceKey(contactSource));
            }
            // A source of type "CZ_PHONE_MTS" is also ticked when the chosen list holds that type
            // string itself, whatever the source's name.
            if (Intrinsics.areEqual(contactSource.type, "CZ_PHONE_MTS") && selectedSources.contains("CZ_PHONE_MTS")) {
                this.selectedKeys.add(sourceKey(contactSource));
            }
        }
    }

    /** Key of a source in the selection: its name and type joined by "/". */
    public static String sourceKey(ContactSource contactSource) {
        return contactSource.name + "/" + contactSource.type;
    }

    @Override
    public final int getItemCount() {
        // The row count follows the passed-in list itself, since the constructor stores that
        // reference.
        return this.contactSources.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        ContactSourceViewHolder contactSourceViewHolder = (ContactSourceViewHolder) holder;
        Object obj = this.contactSources.get(i);
        ContactSource contactSource = (ContactSource) obj;
        Intrinsics.checkNotNullParameter(contactSource, "contactSource");
        g3_2 binding = g3_2.h(contactSourceViewHolder.itemView);
        ContactSourceAdapter contactSourceAdapter = contactSourceViewHolder.adapter;
        ((MyAppCompatCheckbox) binding.c).setChecked(contactSourceAdapter.selectedKeys.contains(sourceKey(contactSource)));
        BaseActivity baseActivity = contactSourceAdapter.host;
        int textColor = com.bumptech.glide.h.getTextColor(baseActivity);
        int accentColor = com.bumptech.glide.h.getAccentColor(baseActivity);
        com.bumptech.glide.h.getBackgroundColor(baseActivity);
        ((MyAppCompatCheckbox) binding.c).applyColors(textColor, accentColor);
        int count = contactSource.count;
        ((MyAppCompatCheckbox) binding.c).setText(contactSource.displayName + (count >= 0 ? " (" + count + ")" : ""));
        ((RelativeLayout) binding.d).setOnClickListener(new ViewClickListener(contactSourceViewHolder, contactSource, 6));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RelativeLayout relativeLayout = (RelativeLayout) g3_2.h(this.host.getLayoutInflater().inflate(R.layout.item_filter_contact_source, viewGroup, false)).b;
        // Throws at once if the inflated row has no root view.
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
        return new ContactSourceViewHolder(this, relativeLayout);
    }
}
