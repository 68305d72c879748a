/*
 * Reads contacts from the Contacts provider's Data table, one query per kind of row, and joins the
 * rows by raw contact id. execute runs load on a background executor and posts the list back
 * through a Handler on the main looper, so the callback always runs on the main thread. load gives
 * the list entries with names and numbers, plus the app's own contacts. loadFull adds every other
 * kind of detail for export, and loadSources counts raw contacts per account. Every Data query
 * goes through query, which filters rows by MIME type.
 */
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
import app.contacts.ContactCursorReader;
import app.contacts.ContactInfo;
import app.contacts.ContactSource;
import cz.telvolin.base.models.PhoneNumber;
import com.bumptech.glide.f_2;
import kotlin.jvm.functions.Function1;
import model.ContactEntry;
import model.ContactNamePair;
import model.ContactSocialEntry;
import model.ContactTypedValue;
import model.ContactValueEntry;

/**
 * Loads the phone's contacts, and the app's own (LocalContactsDatabase), off the main thread and
 * hands them to the callback on the main thread. Contacts of the sources hidden in the settings are left out unless getAll is set.
 */
public final class UriBuilder {
    public final Context context;

    public UriBuilder(Context context) {
        // Keeps the application context, so the background work holds no activity.
        this.context = context.getApplicationContext();
    }

    public void execute(boolean getAll, Function1<ArrayList<ContactInfo>, ?> callback) {
        // The Handler is bound to the main looper whatever thread execute is called on.
        Handler main = new Handler(Looper.getMainLooper());
        ContactConstants.execute(() -> {
            ArrayList<ContactInfo> contacts;
            try {
                contacts = load(getAll);
            } catch (SecurityException notAllowed) {
                // without the contacts permission the lists stay empty until it is granted
                contacts = new ArrayList<>();
            }
            // The result, empty when permission is missing, is always posted, so the callback runs
            // once per execute.
            main.post(new app.contacts.CallbackRunner(callback, contacts, 0));
        });
    }

    /** Reads every raw contact's name and numbers from the Data table. */
    public ArrayList<ContactInfo> load(boolean getAll) {
        // Hidden sources are stored as "account name/account type" strings; an absent set hides
        // nothing.
        Set<String> hidden = f_2.getPrefs(context).prefs.getStringSet("ignored_contact_sources_2", java.util.Collections.emptySet());
        // Numbers are collected first, keyed by raw contact id, so each name row below can pick up
        // its list.
        SparseArray<ArrayList<PhoneNumber>> numbers = new SparseArray<>();
        String[] phoneColumns = {"raw_contact_id", CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.TYPE,
            CommonDataKinds.Phone.LABEL, CommonDataKinds.Phone.NORMALIZED_NUMBER, "is_primary"};
        try (Cursor cursor = query(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phoneColumns)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                // Rows with no number are skipped.
                if (number == null) {
                    continue;
                }
                String normalized = cursor.getString(4);
                // When the provider has no normalized form, the number is stripped to digits, "+",
                // "*" and "#", so "(555) 123-4567" becomes "5551234567". A null label becomes "".
                PhoneNumber phone = new PhoneNumber(number, cursor.getInt(2), cursor.isNull(3) ? "" : cursor.getString(3),
                    normalized == null ? number.replaceAll("[^0-9+*#]", "") : normalized, cursor.getInt(5) != 0);
                // A raw contact with several numbers gets them in one list, in cursor order.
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
        // Each name row makes one contact. A raw contact without a name row doesn't appear, and
        // its numbers are dropped.
        try (Cursor cursor = query(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, nameColumns)) {
            while (cursor != null && cursor.moveToNext()) {
                String source = text(cursor, 8);
                // An account "Phone" of type "local" is hidden when the set holds "Phone/local";
                // getAll ignores the set.
                if (!getAll && hidden.contains(source + "/" + text(cursor, 9))) {
                    continue;
                }
                int id = cursor.getInt(0);
                ArrayList<PhoneNumber> phones = numbers.get(id);
                // The raw contact id becomes the contact's id and contact_id the second argument,
                // and the nickname is left empty. A contact without numbers gets a new empty list,
                // so callers need no null check.
                contacts.add(new ContactInfo(id, cursor.getInt(1), text(cursor, 2), text(cursor, 3), text(cursor, 4),
                    text(cursor, 5), text(cursor, 6), "", text(cursor, 10), phones == null ? new ArrayList<>() : phones,
                    cursor.getInt(7), source));
            }
        }
        // and the app's own contacts
        if (getAll || !hidden.contains("CZ_PHONE_MTS")) {
            // Local contacts use their one id for both ids and a fixed source name, and that same
            // name is the key that hides them.
            try (app.contacts.LocalContactsDatabase database = new app.contacts.LocalContactsDatabase(context)) {
                for (app.contacts.model.LocalContact local : database.getAll()) {
                    contacts.add(new ContactInfo(local.id, local.id, local.prefix, local.firstName, local.middleName, local.surname,
                        local.suffix, local.nickname, local.photoUri, local.phoneNumbers, local.starred, "CZ_PHONE_MTS"));
                }
            }
        }
        return contacts;
    }

    /**
     * Every contact with all its details, for the export: ContactCursorReader reads each kind of
     * Data row into a table by raw contact id.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<model.ContactInfo> loadFull() {
        // The position of each kind is both the mode passed to ContactCursorReader and the index
        // into tables below; reordering one without the other casts tables to the wrong types.
        String[] kinds = {CommonDataKinds.Website.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            CommonDataKinds.Organization.CONTENT_ITEM_TYPE, CommonDataKinds.Note.CONTENT_ITEM_TYPE,
            CommonDataKinds.Event.CONTENT_ITEM_TYPE, CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, CommonDataKinds.Im.CONTENT_ITEM_TYPE,
            CommonDataKinds.Nickname.CONTENT_ITEM_TYPE};
        ArrayList<SparseArray<Object>> tables = new ArrayList<>();
        for (int mode = 0; mode < kinds.length; mode++) {
            SparseArray<Object> rows = new SparseArray<>();
            ContactCursorReader reader = new ContactCursorReader(rows, mode);
            // A null projection asks for every column, leaving the choice of columns to the
            // reader.
            try (Cursor cursor = query(kinds[mode], null)) {
                while (cursor != null && cursor.moveToNext()) {
                    reader.invoke(cursor);
                }
            }
            tables.add(rows);
        }
        ArrayList<model.ContactInfo> contacts = new ArrayList<>();
        // load(true) includes hidden sources and local contacts, so the export covers every
        // contact.
        for (ContactInfo listed : load(true)) {
            model.ContactInfo contact = new model.ContactInfo();
            int id = listed.id;
            contact.givenName = listed.firstName;
            contact.middleName = listed.middleName;
            contact.familyName = listed.surname;
            contact.namePrefix = listed.prefix;
            contact.nameSuffix = listed.suffix;
            contact.photoUri = listed.photoUri;
            // Each table is looked up by the contact's id, with an empty value where the contact
            // has no such rows.
            contact.urls = (ArrayList<String>) tables.get(0).get(id, new ArrayList<String>());
            contact.phones = (ArrayList<PhoneNumber>) tables.get(1).get(id, new ArrayList<PhoneNumber>());
            // If the table has no organization, the new ContactInfo keeps whatever it already
            // holds.
            contact.organization = (ContactNamePair) tables.get(2).get(id, contact.organization);
            contact.note = (String) tables.get(3).get(id, "");
            contact.events = (ArrayList<ContactValueEntry>) tables.get(4).get(id, new ArrayList<ContactValueEntry>());
            contact.emails = (ArrayList<ContactTypedValue>) tables.get(5).get(id, new ArrayList<ContactTypedValue>());
            contact.addresses = (ArrayList<ContactEntry>) tables.get(6).get(id, new ArrayList<ContactEntry>());
            contact.instantMessengers = (ArrayList<ContactSocialEntry>) tables.get(7).get(id, new ArrayList<ContactSocialEntry>());
            contact.nickname = (String) tables.get(8).get(id, "");
            contacts.add(contact);
        }
        return contacts;
    }

    /** The accounts contacts come from, each with its number of contacts, in name order. */
    public ArrayList<ContactSource> loadSources() {
        // The TreeMap keeps the "name/type" keys sorted, which gives the result its name order.
        java.util.TreeMap<String, int[]> counts = new java.util.TreeMap<>();
        java.util.HashMap<String, String[]> accounts = new java.util.HashMap<>();
        String[] columns = {ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, columns,
            ContactsContract.RawContacts.DELETED + " = ?", new String[] {"0"}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String[] account = {text(cursor, 0), text(cursor, 1)};
                String key = account[0] + "/" + account[1];
                accounts.put(key, account);
                // An int[1] serves as a mutable counter that repeat keys increase in place, so
                // three raw contacts of one account give a count of 3.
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
        // Filters on MIMETYPE with a bound argument. The cursor may be null, and every caller's
        // loop checks for that.
        return context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection,
            ContactsContract.Data.MIMETYPE + " = ?", new String[] {mimetype}, null);
    }

    private static String text(Cursor cursor, int column) {
        // Null columns read as "", so names and account fields are never null.
        return cursor.isNull(column) ? "" : cursor.getString(column);
    }
}
