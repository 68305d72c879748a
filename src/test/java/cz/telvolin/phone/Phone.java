package cz.telvolin.phone;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standins.ContactsProviderStandIn;

/** The phone's side for the start command and the tests: its providers, and data put into them. */
public final class Phone {
    private Phone() {
    }

    /** Lets the background loads finish and their results reach the main thread. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    public static void registerProviders() {
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
    }

    /** Adds a contact the way the contacts app does: a raw contact with its name and number rows. */
    public static long addContact(String given, String family, String number, boolean starred) {
        return addContact(given, family, number, starred, "phone");
    }

    public static long addContact(String given, String family, String number, boolean starred, String account) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues raw = new ContentValues();
        raw.put(ContactsContract.RawContacts.ACCOUNT_NAME, account);
        raw.put(ContactsContract.RawContacts.ACCOUNT_TYPE, "local");
        raw.put(ContactsContract.RawContacts.STARRED, starred ? 1 : 0);
        long id = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, raw));
        ContentValues name = new ContentValues();
        name.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        name.put(ContactsContract.Data.MIMETYPE, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        name.put(CommonDataKinds.StructuredName.DISPLAY_NAME, (given + " " + family).trim());
        name.put(CommonDataKinds.StructuredName.GIVEN_NAME, given);
        name.put(CommonDataKinds.StructuredName.FAMILY_NAME, family);
        resolver.insert(ContactsContract.Data.CONTENT_URI, name);
        if (!number.isEmpty()) {
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            phone.put(ContactsContract.Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            phone.put(CommonDataKinds.Phone.NUMBER, number);
            phone.put(CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_MOBILE);
            resolver.insert(ContactsContract.Data.CONTENT_URI, phone);
        }
        return id;
    }

    /**
     * Contacts from the start command's -Dcontacts: entries split by ';', each
     * given|family|number|* (the * stars it; number and star may be left out).
     */
    public static void addContacts(String spec) {
        for (String entry : spec.split(";")) {
            if (entry.isBlank()) {
                continue;
            }
            String[] fields = (entry + "|||").split("\\|", -1);
            addContact(fields[0].trim(), fields[1].trim(), fields[2].trim(), fields[3].trim().equals("*"));
        }
    }

}
