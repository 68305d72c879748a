package app.helpers;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Set;

import app.contacts.ContactConstants;
import app.contacts.ContactInfo;
import app.contacts.ContactSource;
import cz.telvolin.base.models.PhoneNumber;
import com.bumptech.glide.f_2;
import kotlin.jvm.functions.Function1;

/**
 * Loads the phone's contacts off the main thread and hands them to the callback on the main
 * thread. Contacts of the sources hidden in the settings are left out unless getAll is set.
 */
public final class UriBuilder {
    public final Context context;

    public UriBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public void execute(boolean getAll, Function1<ArrayList<ContactInfo>, ?> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        ContactConstants.execute(() -> {
            ArrayList<ContactInfo> contacts = load(getAll);
            main.post(() -> callback.invoke(contacts));
        });
    }

    /** Reads every raw contact's name and numbers from the Data table. */
    public ArrayList<ContactInfo> load(boolean getAll) {
        Set<String> hidden = f_2.F(context).prefs.getStringSet("ignored_contact_sources_2", java.util.Collections.emptySet());
        SparseArray<ArrayList<PhoneNumber>> numbers = new SparseArray<>();
        String[] phoneColumns = {"raw_contact_id", CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.TYPE,
            CommonDataKinds.Phone.LABEL, CommonDataKinds.Phone.NORMALIZED_NUMBER, "is_primary"};
        try (Cursor cursor = query(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phoneColumns)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (number == null) {
                    continue;
                }
                String normalized = cursor.getString(4);
                PhoneNumber phone = new PhoneNumber(number, cursor.getInt(2), cursor.isNull(3) ? "" : cursor.getString(3),
                    normalized == null ? number.replaceAll("[^0-9+*#]", "") : normalized, cursor.getInt(5) != 0);
                ArrayList<PhoneNumber> list = numbers.get(cursor.getInt(0));
                if (list == null) {
                    list = new ArrayList<>();
                    numbers.put(cursor.getInt(0), list);
                }
                list.add(phone);
            }
        }
        ArrayList<ContactInfo> contacts = new ArrayList<>();
        String[] nameColumns = {"raw_contact_id", "contact_id", CommonDataKinds.StructuredName.PREFIX,
            CommonDataKinds.StructuredName.GIVEN_NAME, CommonDataKinds.StructuredName.MIDDLE_NAME,
            CommonDataKinds.StructuredName.FAMILY_NAME, CommonDataKinds.StructuredName.SUFFIX,
            ContactsContract.Data.STARRED, ContactsContract.RawContacts.ACCOUNT_NAME,
            ContactsContract.RawContacts.ACCOUNT_TYPE, ContactsContract.Data.PHOTO_URI};
        try (Cursor cursor = query(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, nameColumns)) {
            while (cursor != null && cursor.moveToNext()) {
                String source = text(cursor, 8);
                if (!getAll && hidden.contains(source + "/" + text(cursor, 9))) {
                    continue;
                }
                int id = cursor.getInt(0);
                ArrayList<PhoneNumber> phones = numbers.get(id);
                contacts.add(new ContactInfo(id, cursor.getInt(1), text(cursor, 2), text(cursor, 3), text(cursor, 4),
                    text(cursor, 5), text(cursor, 6), "", text(cursor, 10), phones == null ? new ArrayList<>() : phones,
                    cursor.getInt(7), source));
            }
        }
        return contacts;
    }

    /** The accounts contacts come from, each with its number of contacts, in name order. */
    public ArrayList<ContactSource> loadSources() {
        java.util.TreeMap<String, int[]> counts = new java.util.TreeMap<>();
        java.util.HashMap<String, String[]> accounts = new java.util.HashMap<>();
        String[] columns = {ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, columns,
            ContactsContract.RawContacts.DELETED + " = ?", new String[] {"0"}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String[] account = {text(cursor, 0), text(cursor, 1)};
                String key = account[0] + "/" + account[1];
                accounts.put(key, account);
                counts.computeIfAbsent(key, k -> new int[1])[0]++;
            }
        }
        ArrayList<ContactSource> sources = new ArrayList<>();
        for (String key : counts.keySet()) {
            String[] account = accounts.get(key);
            sources.add(new ContactSource(account[0], account[1], account[0], counts.get(key)[0]));
        }
        return sources;
    }

    private Cursor query(String mimetype, String[] projection) {
        return context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection,
            ContactsContract.Data.MIMETYPE + " = ?", new String[] {mimetype}, null);
    }

    private static String text(Cursor cursor, int column) {
        return cursor.isNull(column) ? "" : cursor.getString(column);
    }
}
