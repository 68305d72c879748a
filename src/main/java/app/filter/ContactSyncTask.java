/*
 * Deletes the selected contacts off the main thread, then updates the contacts list on the main
 * thread. run first deletes the phone's raw contacts through the content resolver, then the app's
 * own through LocalContactsDatabase, adding to the shared deleted counter as it goes. Only after
 * both does it post the list update, so rows leave the screen once their deletion has been
 * attempted. The caller owns the counter and the position list.
 */
package app.filter;

import android.provider.ContactsContract;
import android.view.View;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.contacts.ContactInfo;
import app.contacts.LocalContactsDatabase;

/**
 * In the background, the selected contacts go: the phone's by their ids, the app's own by their
 * raw ids (counted in deleted). Then, on the main thread, their rows leave the list, the
 * indicator hides and the selection ends.
 */
public final class ContactSyncTask implements Runnable {
    private final List<Integer> phoneIds;
    private final AtomicInteger deleted;
    private final ContactsAdapter adapter;
    private final List<Integer> localIds;
    private final List<String> localNumbers;
    private final List<ContactInfo> contacts;
    private final List<Integer> positions;
    private final CircularProgressIndicator indicator;

    public ContactSyncTask(List<Integer> phoneIds, AtomicInteger deleted, ContactsAdapter adapter, List<Integer> localIds,
                           List<String> localNumbers, List<ContactInfo> contacts, List<Integer> positions,
                           CircularProgressIndicator indicator) {
        this.phoneIds = phoneIds;
        this.deleted = deleted;
        this.adapter = adapter;
        this.localIds = localIds;
        this.localNumbers = localNumbers;
        this.contacts = contacts;
        this.positions = positions;
        this.indicator = indicator;
    }

    @Override
    public void run() {
        for (int id : phoneIds) {
            // Adds the number of rows the provider reports deleted, so an id that no longer exists
            // adds 0.
            deleted.addAndGet(adapter.activity.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI,
                ContactsContract.RawContacts._ID + " = ?", new String[] {String.valueOf(id)}));
        }
        // The try-with-resources closes the database even if a delete throws.
        try (LocalContactsDatabase local = new LocalContactsDatabase(adapter.activity)) {
            for (int id : localIds) {
                local.delete(id);
                // Counts one per local id, whatever delete did.
                deleted.incrementAndGet();
            }
        }
        // The adapter and the indicator are view state, so they are only touched on the main
        // thread.
        adapter.activity.runOnUiThread(() -> {
            ArrayList<ContactInfo> kept = new ArrayList<>(adapter.allContacts);
            // Removing from the last position back keeps the positions still to be removed
            // pointing at the same rows, given the positions ascend. Removing 2 before 5 instead
            // would drop the row that was at 6.
            for (int i = positions.size() - 1; i >= 0; i--) {
                kept.remove((int) positions.get(i));
            }
            // Clears the selection before the new rows are shown.
            adapter.finishActionMode();
            adapter.updateItems(adapter.highlightText, kept);
            // The indicator is null when the caller has none to hide.
            if (indicator != null) {
                indicator.setVisibility(View.GONE);
            }
        });
    }
}
