/*
 * Shows the phone's contacts in a list with a letter fast-scroller and turns long-press selection
 * into a contextual action bar. refreshItems loads contacts through UriBuilder. setupContacts
 * copies and sorts them by the saved sorting. onSearchQueryChanged then filters that sorted list
 * into the adapter using the last query, so a reload keeps the current search. The adapter reports
 * each selection change to onSelectionChanged, which starts, retitles or finishes the action mode.
 * SelectionCallback's menu items text, block or unblock, or delete the selection, and ending the
 * mode clears it.
 */
package cz.telvolin.phone.fragments;

import android.widget.Toast;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import java.util.ArrayList;
import java.util.Collections;

import app.contacts.ContactInfo;
import app.filter.ContactActionCallback;
import app.filter.ContactsAdapter;
import app.filter.NumberSelectionFunction;
import app.helpers.UriBuilder;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ContactComparator;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.h;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import cz.telvolin.base.models.PhoneNumber;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.MainActivity;
import kotlin.Unit;
import helpers.CursorUtils;
import pages.ListPage;

/**
 * The Contacts tab: every contact, sorted as the settings say, with the letter fast-scroller. A
 * tap opens the contact; a long press selects contacts to text, block or unblock, or delete.
 */
public final class ContactsFragment extends ListPage {
    /** The query that MainActivityRunnable kind 0 sends for the "contacts without numbers" filter. */
    public static final String ONLY_WITHOUT_NUMBERS = "MTS_bFilterOnlyContactsWithoutNumbers";

    /**
     * The full sorted list from the last load. It is replaced whole by each setupContacts and is
     * not filtered in place, so every search starts again from it.
     */
    public ArrayList<ContactInfo> contacts = new ArrayList<>();
    public final ContactsAdapter adapter;
    /**
     * The last search text, kept so that setupContacts reapplies it after a reload. It starts
     * empty, which shows every contact.
     */
    private String query = "";
    /**
     * Non-null only while the selection bar is up; onDestroyActionMode sets it back to null.
     */
    public ActionMode actionMode;

    public ContactsFragment(MainActivity activity) {
        super(activity);
        // The adapter starts with no contacts and no highlight text; the first refreshItems fills
        // it.
        adapter = new ContactsAdapter(new ArrayList<>(), "", f_2.getPrefs(activity).getThemeColor(), contact -> {
            e_2.openContact(activity, contact.contactId, contact.source);
            return Unit.INSTANCE;
        });
        adapter.activity = activity;
        // Every change to adapter.selected comes back to this page, which keeps the action bar in
        // step with the selection.
        adapter.onSelectionChanged = this::onSelectionChanged;
        list.setAdapter(adapter);
        // The thumb is tied to the scroller view once here; onSearchQueryChanged later gives that
        // scroller the contacts being shown.
        FastScrollerThumbView thumb = findViewById(R.id.letter_fastscroller_thumb);
        thumb.setupWithFastScroller(findViewById(R.id.letter_fastscroller));
        thumb.setThumbColor(e_2.toColorStateList(f_2.getPrefs(activity).getThemeColor()));
    }

    /**
     * An empty selection finishes the mode, and onDestroyActionMode then resets actionMode.
     * Otherwise the first selected contact starts the mode, and each change puts the count in its
     * title: three selected contacts give the title "3". invalidate makes onPrepareActionMode run
     * again, so the block item's title follows the new selection.
     */
    private void onSelectionChanged() {
        if (adapter.selected.isEmpty()) {
            if (actionMode != null) {
                actionMode.finish();
            }
            return;
        }
        if (actionMode == null) {
            actionMode = activity.startSupportActionMode(new SelectionCallback());
        }
        actionMode.setTitle(String.valueOf(adapter.selected.size()));
        actionMode.invalidate();
    }

    /** The numbers of the selected contacts. */
    private ArrayList<String> selectedNumbers() {
        // A contact with two numbers adds both, and a contact with none adds nothing, so the list
        // can be empty even while contacts are selected.
        ArrayList<String> numbers = new ArrayList<>();
        for (ContactInfo contact : adapter.getSelectedContacts()) {
            for (PhoneNumber number : contact.phoneNumbers) {
                numbers.add(number.getValue());
            }
        }
        return numbers;
    }

    /**
     * True when the blocked-numbers provider has a row whose original number equals this exact
     * string; a null cursor counts as not blocked. The try-with-resources closes the cursor.
     */
    private boolean isBlocked(String number) {
        try (Cursor cursor = activity.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null,
            BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?", new String[] {number}, null)) {
            return cursor != null && cursor.moveToFirst();
        }
    }

    /** All numbers of the selection blocked: they are unblocked; otherwise the rest are blocked too. */
    private void blockOrUnblock() {
        ArrayList<String> numbers = selectedNumbers();
        // An empty list does not count as all blocked, so a selection without numbers takes the
        // block branch and inserts nothing. For example, numbers A (blocked) and B (not blocked)
        // give false: only B is inserted and A stays blocked.
        boolean allBlocked = !numbers.isEmpty() && numbers.stream().allMatch(this::isBlocked);
        for (String number : numbers) {
            if (allBlocked) {
                activity.getContentResolver().delete(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                    BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?", new String[] {number});
            } else if (!isBlocked(number)) {
                ContentValues values = new ContentValues();
                values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
                activity.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
            }
        }
        if (allBlocked) {
            f_2.showToastRes(activity, R.string.unblock_contact_success, Toast.LENGTH_SHORT);
            // The unblock path has no result callback, so the selection is ended here directly;
            // actionMode is set because this is reached from its menu.
            actionMode.finish();
        } else {
            // the block's result (ContactActionCallback mode 1) ends the selection
            new ContactActionCallback(adapter, 1).invoke(true);
        }
    }

    /** Asks, then deletes the selected contacts (ContactActionCallback mode 2). */
    private void deleteSelected() {
        // Contacts are deleted only from the positive button; cancel leaves the selection and the
        // bar as they are.
        CursorUtils.showDialog(activity, null, CursorUtils.getDialogBuilder(activity)
            .setMessage(R.string.delete_contacts_confirmation)
            .setPositiveButton(R.string.delete, (dialog, which) -> new ContactActionCallback(adapter, 2).invoke(true))
            .setNegativeButton(R.string.cancel, null), 0, null, null, 0);
    }

    /**
     * The system calls onCreateActionMode once, onPrepareActionMode after each invalidate, and
     * onDestroyActionMode however the mode ends.
     */
    private final class SelectionCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.cab_contacts, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            ArrayList<String> numbers = selectedNumbers();
            // This is the same rule as in blockOrUnblock, so the item's title names what a tap
            // would do: "unblock" only when every selected number is blocked. It queries the
            // provider once per number.
            boolean allBlocked = !numbers.isEmpty() && numbers.stream().allMatch(ContactsFragment.this::isBlocked);
            menu.findItem(R.id.cab_block_unblock_contact).setTitle(allBlocked ? R.string.unblock_contact : R.string.block_contact);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.cab_select_all) {
                new ClickDispatcher(7, adapter).onClick(null);
            } else if (id == R.id.cab_send_sms) {
                // a contact with several numbers asks which (NumberSelectionFunction mode 0)
                ArrayList<Object> items = new ArrayList<>();
                // The picker gets a flat list: a header for each selected contact, followed by one
                // row per number carrying its type label and primary flag. A contact with two
                // numbers adds three items.
                for (ContactInfo contact : adapter.getSelectedContacts()) {
                    items.add(new app.calls.model.HeaderItem(contact.getDisplayName(), contact.contactId));
                    for (PhoneNumber number : contact.phoneNumbers) {
                        items.add(new app.calls.model.NumberItem(contact.contactId, contact.getDisplayName(), number,
                            new app.calls.model.PhoneType(f_2.getPhoneTypeLabel(number.getType(), activity, number.getLabel()), number.getType()),
                            number.isPrimary()));
                    }
                }
                new NumberSelectionFunction(0, adapter).invoke(items, new ContactActionCallback(adapter, 0));
            } else if (id == R.id.cab_block_unblock_contact) {
                blockOrUnblock();
            } else if (id == R.id.cab_delete) {
                deleteSelected();
            }
            // Every item, unknown ones included, is reported as handled.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Reset first, so the next selection starts a fresh mode instead of using the finished
            // one.
            actionMode = null;
            // Clearing here covers every way the mode ends, including the back button. Redrawing
            // all rows leaves none still marked as selected.
            adapter.selected.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshItems() {
        // The loaded list arrives in the callback, and setupContacts then sorts and shows it.
        new UriBuilder(activity).execute(false, loaded -> {
            setupContacts(loaded);
            return Unit.INSTANCE;
        });
    }

    public void setupContacts(ArrayList<ContactInfo> loaded) {
        // A copy, so sorting does not reorder the caller's list.
        contacts = new ArrayList<>(loaded);
        Collections.sort(contacts, ContactInfo.comparator(f_2.getPrefs(activity).getSorting()));
        // Reapplying the stored query keeps the user's search across a reload.
        onSearchQueryChanged(query);
    }

    @Override
    public void onSearchQueryChanged(String text) {
        query = text;
        ArrayList<ContactInfo> shown = new ArrayList<>();
        // The special query string is not matched as text; it is turned into the flag matchesQuery
        // takes for contacts without numbers.
        boolean onlyWithoutNumbers = text.equals(ONLY_WITHOUT_NUMBERS);
        for (ContactInfo contact : contacts) {
            // An empty text shows every contact in its sorted order.
            if (text.isEmpty() || contact.matchesQuery(text, onlyWithoutNumbers)) {
                shown.add(contact);
            }
        }
        // The special filter keeps the settings' order, since it has no text to rank by.
        if (!text.isEmpty() && !onlyWithoutNumbers) {
            // names that start with the text come first, then those that contain it
            Collections.sort(shown, new ContactComparator(text, 1));
        }
        // The filter string is not passed on as highlight text, so nothing is highlighted for it.
        adapter.updateItems(onlyWithoutNumbers ? "" : text, shown);
        FastScrollerView letters = findViewById(R.id.letter_fastscroller);
        h.setupFastScroller(letters, list, shown);
        // With nothing shown, the letter scroller is hidden.
        letters.setVisibility(shown.isEmpty() ? GONE : VISIBLE);
        // The placeholder says no contacts when there is no query, and no items when a search
        // found nothing.
        showPlaceholder(shown.isEmpty(), text.isEmpty() ? R.string.no_contacts_found : R.string.no_items_found);
    }
}
