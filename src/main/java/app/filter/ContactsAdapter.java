/*
 * Backs a RecyclerView of contacts that either hands a tapped contact to a callback or works as a
 * multi-select list. Rows are bound from contacts. The selection is a set of contact ids shared
 * with the base class, and it only changes while onSelectionChanged is set; the base class's title
 * update also calls that. updateItems replaces the rows and makes contacts and allContacts the
 * same copy, so code reading either field sees the new list. ContactSyncTask uses allContacts,
 * finishActionMode and updateItems to drop deleted rows.
 */
package app.filter;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.contacts.ContactConstants;
import app.contacts.ContactInfo;
import cz.telvolin.phone.R;
import kotlin.jvm.functions.Function1;

/**
 * The contacts list: each row shows the name, with the searched text highlighted, and the first
 * number. A tap hands the contact to itemClick; a long press, and any tap while selecting, ticks
 * the contact for the selection's actions.
 */
public final class ContactsAdapter extends lists.SelectableAdapter<ContactsAdapter.ContactHolder> {
    /**
     * The rows shown, bound by position; updateItems replaces this list rather than editing it.
     */
    public ArrayList<ContactInfo> contacts;
    /** The same rows, as the selection's callback (ContactActionCallback) reads them, and its screen. */
    public ArrayList<ContactInfo> allContacts;
    public app.activities.BaseActivity activity;
    public String highlightText;
    public final Function1<ContactInfo, ?> itemClick;
    private final int highlightColor;
    /** Raw ids of the selected contacts (selectedKeys); selecting goes on while any is selected. */
    public final java.util.LinkedHashSet<Integer> selected = selectedKeys;
    /** Told when the selection changes. */
    public Runnable onSelectionChanged;
    /** Where set, a long press hands the contact to it instead of selecting. */
    public Function1<ContactInfo, ?> itemLongClick;

    public ContactsAdapter(ArrayList<ContactInfo> contacts, String highlightText, int highlightColor,
                           Function1<ContactInfo, ?> itemClick) {
        this.contacts = contacts;
        this.allContacts = contacts;
        this.highlightText = highlightText;
        this.highlightColor = highlightColor;
        this.itemClick = itemClick;
    }

    /**
     * The dialpad's list: a tap hands the contact to itemClick, a long press to itemLongClick; the
     * typed text is highlighted in the accent colour. The unused arguments and the last one
     * (Kotlin's default-argument mask) are what the caller passes along.
     */
    public ContactsAdapter(android.app.Activity activity, ArrayList<ContactInfo> contacts, RecyclerView list,
                           String highlightText, Object unused, int unusedToo, Function1<ContactInfo, ?> itemClick,
                           Function1<ContactInfo, ?> itemLongClick, int defaults) {
        // The highlight colour is read from the activity instead of being passed in.
        this(contacts, highlightText, com.bumptech.glide.h.getAccentColor(activity), itemClick);
        this.itemLongClick = itemLongClick;
    }

    /** Shows these contacts, highlighting the text. */
    public void updateItems(String highlightText, List<ContactInfo> contacts) {
        this.highlightText = highlightText;
        // Copies the list so later changes to the caller's list don't alter the rows; both fields
        // then share this copy.
        this.contacts = new ArrayList<>(contacts);
        this.allContacts = this.contacts;
        // The whole list is redrawn because the row count and order may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        ContactInfo contact = contacts.get(position);
        holder.name.setText(highlight(contact.getName()));
        // Only the first number is shown, and a contact with none shows an empty line.
        holder.number.setText(contact.phoneNumbers.isEmpty() ? "" : contact.phoneNumbers.get(0).getValue());
        // Selected rows keep the highlight colour's RGB with alpha 0x33 (about 20%), so 0xFF2196F3
        // becomes 0x332196F3. Other rows are transparent.
        holder.itemView.setBackgroundColor(selected.contains(contact.id) ? (highlightColor & 0x00FFFFFF) | 0x33000000 : 0);
        holder.itemView.setOnClickListener(view -> {
            // This is checked at tap time. While nothing is selected, a tap opens the contact;
            // once anything is selected, taps add to or remove from the selection.
            if (selected.isEmpty()) {
                itemClick.invoke(contact);
            } else {
                toggleSelection(contact);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            // A set itemLongClick takes priority, so a long press then never starts a selection.
            if (itemLongClick != null) {
                itemLongClick.invoke(contact);
                return true;
            }
            toggleSelection(contact);
            // Returns false when no selection callback is set, because toggleSelection did nothing
            // and the press is left unconsumed.
            return onSelectionChanged != null;
        });
    }

    public void toggleSelection(ContactInfo contact) {
        // Without a listener the selection stays unchanged, which keeps it empty for plain
        // pickers.
        if (onSelectionChanged == null) {
            return;
        }
        // remove returns false when the id is absent, so this flips membership in one lookup.
        if (!selected.remove(contact.id)) {
            selected.add(contact.id);
        }
        // Redraws every row so each background matches the new selection.
        notifyDataSetChanged();
        onSelectionChanged.run();
    }

    @Override
    public int getSelectableItemCount() {
        return contacts.size();
    }

    @Override
    public void toggleItemSelection(int position, boolean select, boolean updateTitle) {
        if (select) {
            // The selection is keyed by contact id, not position, so it still names the same
            // contacts after updateItems.
            selected.add(contacts.get(position).id);
        } else {
            selected.remove(contacts.get(position).id);
        }
        // Only this row is redrawn, and the listener is told only when updateTitle is set.
        notifyItemChanged(position);
        if (updateTitle) {
            updateTitle();
        }
    }

    @Override
    public void finishActionMode() {
        // Clears the ids and redraws first, so the listener then sees an empty selection.
        selected.clear();
        notifyDataSetChanged();
        updateTitle();
    }

    @Override
    public void updateTitle() {
        if (onSelectionChanged != null) {
            onSelectionChanged.run();
        }
    }

    /** The selected contacts, in list order. */
    public ArrayList<ContactInfo> getSelectedContacts() {
        ArrayList<ContactInfo> chosen = new ArrayList<>();
        // Walks contacts rather than the set, so the result follows list order and skips selected
        // ids no longer in the list.
        for (ContactInfo contact : contacts) {
            if (selected.contains(contact.id)) {
                chosen.add(contact);
            }
        }
        return chosen;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    private CharSequence highlight(String name) {
        // An empty search text shows the plain name.
        if (highlightText.isEmpty()) {
            return name;
        }
        // Both sides are normalized and lower-cased, so matching ignores case. The span's start
        // comes from the normalized name and its length from the search text. If normalizing
        // leaves the text as it is, "Anna Smith" with "SM" gives start 5 and colours characters 5
        // to 7, "Sm".
        String plain = ContactConstants.normalizeString(name).toLowerCase();
        int start = plain.indexOf(ContactConstants.normalizeString(highlightText).toLowerCase());
        // With no match, the name is shown without colour.
        if (start < 0) {
            return name;
        }
        SpannableString text = new SpannableString(name);
        text.setSpan(new ForegroundColorSpan(highlightColor), start, start + highlightText.length(), 0);
        return text;
    }

    public static final class ContactHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView number;

        ContactHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_contact_name);
            number = view.findViewById(R.id.item_contact_number);
        }
    }
}
