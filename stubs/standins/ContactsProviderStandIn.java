// Stand-in for the phone's contacts provider (ContactsContract, authority com.android.contacts),
// which Robolectric does not have. An in-memory SQLite database with the raw_contacts and data
// tables; "data" and "contacts" are read through views that join a raw contact's columns in, the
// way the real provider does. The start command and the tests register it with
// Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY).
package standins;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class ContactsProviderStandIn extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
            + " account_name TEXT, account_type TEXT, starred INTEGER NOT NULL DEFAULT 0,"
            + " deleted INTEGER NOT NULL DEFAULT 0)");
        StringBuilder dataColumns = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            dataColumns.append(", data").append(i).append(i == 15 ? " BLOB" : " TEXT");
        }
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
            + " mimetype TEXT NOT NULL, is_primary INTEGER NOT NULL DEFAULT 0" + dataColumns + ")");
        // display_name is the contact's structured name, as the provider derives it
        String name = "(SELECT n.data1 FROM data n WHERE n.raw_contact_id = r._id"
            + " AND n.mimetype = 'vnd.android.cursor.item/name')";
        // Only the structured name gives display_name here; Android falls back to nickname,
        // organization, email or phone.
        db.execSQL("CREATE VIEW data_view AS SELECT d.*, r.contact_id, r.account_name, r.account_type, r.starred,"
            + " " + name + " AS display_name, NULL AS photo_uri, NULL AS photo_thumb_uri"
            + " FROM data d JOIN raw_contacts r ON r._id = d.raw_contact_id WHERE r.deleted = 0");
        // lookup is the contact id as text; Android builds opaque lookup keys.
        db.execSQL("CREATE VIEW contacts_view AS SELECT r.contact_id AS _id, MAX(r.starred) AS starred,"
            + " MIN(" + name + ") AS display_name, CAST(r.contact_id AS TEXT) AS lookup, NULL AS photo_uri,"
            + " EXISTS (SELECT 1 FROM data p WHERE p.raw_contact_id = r._id"
            + " AND p.mimetype = 'vnd.android.cursor.item/phone_v2') AS has_phone_number"
            + " FROM raw_contacts r WHERE r.deleted = 0 GROUP BY r.contact_id");
        return true;
    }

    /** The table a path reads from and writes to, or the view it is read through. */
    private static String table(Uri uri, boolean reading) {
        String path = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        switch (path) {
            case "raw_contacts":
                return "raw_contacts";
            case "data":
                return reading ? "data_view" : "data";
            case "contacts":
                return "contacts_view";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /** A trailing id in the URI narrows the selection to that row. */
    private static String withId(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        String byId = "_id = " + ContentUris.parseId(uri);
        return selection == null || selection.isEmpty() ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri, true), projection, withId(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri, false);
        long id = db.insert(table, null, values);
        // Each new raw contact gets a contact_id equal to its own _id; Android's aggregator may
        // join it to an existing contact.
        if (table.equals("raw_contacts") && !values.containsKey("contact_id")) {
            ContentValues contact = new ContentValues();
            contact.put("contact_id", id);
            db.update("raw_contacts", contact, "_id = ?", new String[] {String.valueOf(id)});
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri, false), values, withId(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Rows vanish outright; Android only flags a raw contact deleted unless a sync adapter
        // asks.
        return db.delete(table(uri, false), withId(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Null, where Android returns the path's MIME type.
        return null;
    }
}
