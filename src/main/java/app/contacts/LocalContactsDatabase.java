/*
 * Stores the app's own contacts in one SQLite table through SQLiteOpenHelper. save writes a
 * LocalContact's text fields as they are and its lists as Gson JSON, and read rebuilds contacts
 * from those columns with ContactJsonParser. Positions in COLUMNS drive both directions, so save's
 * field array, read's cursor indexes and the CREATE TABLE statement must stay in the same order.
 * Opening the file is serialized across all instances by a lock on the class.
 */
package app.contacts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.contacts.model.LocalContact;
import app.ui2.ContactJsonParser;

/**
 * Where the app keeps its own contacts: one table, the lists in JSON columns read back by
 * ContactJsonParser. Ids start above 1000000.
 */
public final class LocalContactsDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "contacts";
    /**
     * id comes first so that save can skip it with COLUMNS[i + 1]; the remaining names must match
     * save's field order one for one.
     */
    private static final String[] COLUMNS = {"id", "prefix", "first_name", "middle_name", "surname", "suffix", "nickname",
        "photo_uri", "phone_numbers", "emails", "events", "starred", "addresses", "notes", "groups", "company",
        "job_position", "websites", "ims"};
    private final ContactJsonParser converters = new ContactJsonParser();
    private final Gson gson = new Gson();

    public LocalContactsDatabase(Context context) {
        // The application context keeps the helper from holding an activity. onUpgrade runs only
        // if the version passed here is raised above 1.
        super(context.getApplicationContext(), "local_contacts.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite keep the sqlite_sequence table, and the insert below seeds it
        // so that the first new row gets id 1000001.
        db.execSQL("CREATE TABLE contacts (id INTEGER PRIMARY KEY AUTOINCREMENT, prefix TEXT, first_name TEXT, "
            + "middle_name TEXT, surname TEXT, suffix TEXT, nickname TEXT, photo_uri TEXT, phone_numbers TEXT, "
            + "emails TEXT, events TEXT, starred INTEGER, addresses TEXT, notes TEXT, groups TEXT, company TEXT, "
            + "job_position TEXT, websites TEXT, ims TEXT)");
        // the app's ids come after the phone's
        db.execSQL("INSERT INTO sqlite_sequence (name, seq) VALUES ('contacts', 1000000)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // The lists and the duplicate check load at once, each with its own helper: only one may create the file.
    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Locking on the class rather than on the instance makes separate helper objects wait for
        // each other.
        synchronized (LocalContactsDatabase.class) {
            return super.getReadableDatabase();
        }
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        synchronized (LocalContactsDatabase.class) {
            return super.getWritableDatabase();
        }
    }

    public ArrayList<LocalContact> getAll() {
        return read(null, null);
    }

    public LocalContact get(int id) {
        ArrayList<LocalContact> found = read("id = ?", new String[] {String.valueOf(id)});
        // An id with no row gives null.
        return found.isEmpty() ? null : found.get(0);
    }

    private ArrayList<LocalContact> read(String selection, String[] args) {
        ArrayList<LocalContact> contacts = new ArrayList<>();
        // Rows come back in ascending id. try-with-resources closes the cursor even if parsing a
        // column throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                LocalContact contact = new LocalContact();
                contact.id = cursor.getInt(0);
                contact.prefix = cursor.getString(1);
                contact.firstName = cursor.getString(2);
                contact.middleName = cursor.getString(3);
                contact.surname = cursor.getString(4);
                contact.suffix = cursor.getString(5);
                contact.nickname = cursor.getString(6);
                contact.photoUri = cursor.getString(7);
                contact.phoneNumbers = converters.parsePhoneNumbers(cursor.getString(8));
                contact.emails = converters.parseValues(cursor.getString(9));
                contact.events = converters.parseLabels(cursor.getString(10));
                // starred is saved as text, but the INTEGER column affinity stores it as a number,
                // so getInt reads it back.
                contact.starred = cursor.getInt(11);
                contact.addresses = converters.parseEntries(cursor.getString(12));
                contact.notes = cursor.getString(13);
                contact.groupIds = converters.parseStringList(cursor.getString(14));
                contact.company = cursor.getString(15);
                contact.jobPosition = cursor.getString(16);
                contact.websites = converters.parseNumberList(cursor.getString(17));
                contact.ims = converters.parseContacts(cursor.getString(18));
                contacts.add(contact);
            }
        }
        return contacts;
    }

    /** Keeps the contact, as a new one when it has no id; gives its id. */
    public int save(LocalContact contact) {
        ContentValues values = new ContentValues();
        Object[] fields = {contact.prefix, contact.firstName, contact.middleName, contact.surname, contact.suffix,
            contact.nickname, contact.photoUri, gson.toJson(contact.phoneNumbers), gson.toJson(contact.emails),
            gson.toJson(contact.events), contact.starred, gson.toJson(contact.addresses), contact.notes,
            gson.toJson(contact.groupIds), contact.company, contact.jobPosition, gson.toJson(contact.websites),
            gson.toJson(contact.ims)};
        for (int i = 0; i < fields.length; i++) {
            // fields[i] goes to COLUMNS[i + 1]: there are 18 fields for 19 columns, so fields[0]
            // (prefix) lands in column 1.
            values.put(COLUMNS[i + 1], String.valueOf(fields[i]));
        }
        if (contact.id == null) {
            // insert returns the new row id as a long. Storing it on the contact makes a second
            // save update the row instead of inserting again.
            contact.id = (int) getWritableDatabase().insert(TABLE, null, values);
        } else {
            // An id with no matching row updates nothing, and that id is still returned.
            getWritableDatabase().update(TABLE, values, "id = ?", new String[] {String.valueOf(contact.id)});
        }
        return contact.id;
    }

    public void delete(int id) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[] {String.valueOf(id)});
    }
}
