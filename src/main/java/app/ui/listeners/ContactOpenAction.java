/*
 * Turns a contact's row id into a lookup URI on the calling thread, then starts ACTION_VIEW with
 * it on the main thread.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Runs on a background thread. Kind 1 looks up the system contact with this id and opens it in
 * the contacts app.
 */
public final class ContactOpenAction implements Runnable {
    public final int id;
    public final int kind;
    public final Activity activity;

    public ContactOpenAction(int id, int kind, Activity activity) {
        this.id = id;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
        String[] projection = {ContactsContract.Contacts.LOOKUP_KEY};
        try (Cursor cursor = activity.getContentResolver().query(contactUri, projection, null, null, null)) {
            // No cursor or no row, e.g. for a deleted contact, means nothing opens and no error
            // shows.
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            // The lookup URI carries both the id and the lookup key, so the contacts app can still
            // find the contact if its row id changes.
            Uri lookupUri = ContactsContract.Contacts.getLookupUri(id, cursor.getString(0));
            Intent intent = new Intent(Intent.ACTION_VIEW, lookupUri);
            activity.runOnUiThread(() -> activity.startActivity(intent));
        }
    }
}
