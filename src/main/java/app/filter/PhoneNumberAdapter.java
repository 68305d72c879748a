/*
 * Shows a list of ListItems in a RecyclerView. HeaderItem rows show a contact name, and NumberItem
 * rows show a type label, a formatted number and a checkbox for the item's selected state.
 * getItemViewType maps headers to 0 and numbers to 1, and onCreateViewHolder must use the same
 * codes so onBindViewHolder's casts to HeaderViewHolder and PhoneNumberViewHolder hold. An item
 * that is neither kind throws NoWhenBranchMatchedException.
 */
package app.filter;

import app.calls.model.HeaderItem;
import app.calls.model.ListItem;
import app.calls.model.NumberItem;
import app.contacts.PhoneNumberUtils2;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.ClickDispatcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import cz.telvolin.phone.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class PhoneNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final boolean formatNumbers;
    /**
     * The list passed in is kept as is, and positions index straight into it.
     */
    public final List items;

    public PhoneNumberAdapter(List items, boolean formatNumbers) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.formatNumbers = formatNumbers;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Each element must be a ListItem, or the cast throws ClassCastException.
        ListItem listItem = (ListItem) this.items.get(i);
        if (listItem instanceof HeaderItem) {
            return 0;
        }
        if (listItem instanceof NumberItem) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Context context = viewHolder.itemView.getContext();
        Intrinsics.checkNotNull(context);
        int textColor = com.bumptech.glide.h.getTextColor(context);
        // The format setting is read again on every bind, so a changed setting shows the next time
        // a row is bound.
        boolean formatNumbersEnabled = com.bumptech.glide.f_2.getPrefs(context).getFormatPhoneNumbers();
        ListItem item = (ListItem) this.items.get(i);
        if (!(item instanceof HeaderItem)) {
            if (!(item instanceof NumberItem)) {
                throw new NoWhenBranchMatchedException();
            }
            PhoneNumberViewHolder phoneNumberViewHolder = (PhoneNumberViewHolder) viewHolder;
            NumberItem numberItem = (NumberItem) item;
            TextView textView = phoneNumberViewHolder.typeView;
            textView.setText(numberItem.type.label);
            TextView textView2 = phoneNumberViewHolder.numberView;
            textView2.setText(PhoneNumberUtils2.formatPhoneNumber(numberItem.phone.getValue(), formatNumbersEnabled));
            textView.setTextColor(textColor);
            textView2.setTextColor(textColor);
            phoneNumberViewHolder.separatorView.setTextColor(textColor);
            CompoundButton checkBox = phoneNumberViewHolder.checkBox;
            // The old listener is cleared before setChecked. Otherwise restoring the state of a
            // recycled row would fire the listener left from its previous item.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(numberItem.selected);
            // The new listener is tied to this row's NumberItem, the adapter and the holder.
            checkBox.setOnCheckedChangeListener(new NumberCheckedListener(numberItem, phoneNumberViewHolder.adapter, phoneNumberViewHolder));
            phoneNumberViewHolder.itemView.setOnClickListener(new ClickDispatcher(5, phoneNumberViewHolder));
            return;
        }
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        HeaderItem headerItem = (HeaderItem) item;
        TextView textView3 = headerViewHolder.text;
        // Header rows show only the contact name in the theme text color.
        textView3.setText(headerItem.contactName);
        textView3.setTextColor(textColor);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        if (i == 0) {
            View headerView = layoutInflater.inflate(R.layout.item_phone_picker_header, viewGroup, false);
            Intrinsics.checkNotNull(headerView);
            return new HeaderViewHolder(headerView);
        }
        // Any code other than 0 or 1 throws IllegalStateException, for example "Unknown viewType
        // 2".
        if (i != 1) {
            String message = ("Unknown viewType " + i).toString();
            throw new IllegalStateException(message);
        }
        View numberView = layoutInflater.inflate(R.layout.item_phone_picker_number, viewGroup, false);
        Intrinsics.checkNotNull(numberView);
        // Number holders keep a reference to this adapter, which bind passes to each checkbox
        // listener.
        return new PhoneNumberViewHolder(this, numberView);
    }
}
